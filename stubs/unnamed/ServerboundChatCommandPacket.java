// Stand-in for the host game's ServerboundChatCommandPacket.
package unnamed;

import java.time.Instant;

public record ServerboundChatCommandPacket(String command, Instant timeStamp, ArgumentSignatures argumentSignatures, boolean signedPreview) implements Packet {
}
