// Stand-in for the host game's MessageSignature.
package unnamed;

import java.time.Instant;
import java.util.UUID;

public record MessageSignature(UUID sender, Instant timeStamp, SaltSignaturePair saltSignature) {
    public static MessageSignature unsigned() {
        return new MessageSignature(new UUID(0L, 0L), Instant.EPOCH, new SaltSignaturePair(0L, new byte[0]));
    }
}
