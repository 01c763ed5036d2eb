// Stand-in for the host game's ServerboundChatPacket.
package unnamed;

public record ServerboundChatPacket(String message, MessageSignature signature, boolean signedPreview) implements Packet {
}
