// Stand-in for the host game's ServerboundSwingPacket.
package unnamed;

public record ServerboundSwingPacket(InteractionHand hand) implements Packet {
}
