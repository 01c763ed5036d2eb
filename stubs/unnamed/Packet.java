// Stand-in for the host game's Packet: what the connection sends to the server.
package unnamed;

public interface Packet {
}
