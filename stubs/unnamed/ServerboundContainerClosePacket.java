// Stand-in for the host game's ServerboundContainerClosePacket.
package unnamed;

public record ServerboundContainerClosePacket(int containerId) implements Packet {
}
