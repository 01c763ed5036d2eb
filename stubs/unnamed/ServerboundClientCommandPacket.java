// Stand-in for the host game's ServerboundClientCommandPacket.
package unnamed;

public record ServerboundClientCommandPacket(Action action) implements Packet {
    public enum Action {
        PERFORM_RESPAWN
    }
}
