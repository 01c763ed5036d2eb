// Stand-in for the host game's MessageSigner: signs a message over its salt, sender and time.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.UUID;

public record MessageSigner(UUID sender, Instant timeStamp, long salt) {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static MessageSigner create(UUID sender) {
        return new MessageSigner(sender, Instant.now(), RANDOM.nextLong());
    }

    public MessageSignature sign(Signer signer, Component message) {
        return new MessageSignature(sender, timeStamp, new SaltSignaturePair(salt, signer.sign(signedBytes(message))));
    }

    public byte[] signedBytes(Component message) {
        byte[] text = message.getString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(32 + text.length).putLong(salt).putLong(sender.getMostSignificantBits())
                .putLong(sender.getLeastSignificantBits()).putLong(timeStamp.getEpochSecond()).put(text).array();
    }
}
