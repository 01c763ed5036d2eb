/*
 * Checks that chat messages and commands leave with signatures that verify against the profile
 * public key. They must still go out, with empty signatures, when there is no key or signing
 * fails. verifies rebuilds the signed bytes with MessageSigner from the player's UUID, the time
 * stamp and the salt. sendLogged captures System.err around one send, so a test can require or
 * forbid a "Failed to sign" line before taking the last packet sent.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.time.Instant;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

class ChatTest {
    /**
     * Returns true only when signature is a SHA256withRSA signature, under the player's current
     * public key, of the bytes MessageSigner builds for text. orElseThrow throws when the player
     * has no public key.
     */
    static boolean verifies(ClientPlayer player, Instant timeStamp, long salt, byte[] signature, String text) throws Exception {
        PublicKey key = player.minecraft.getProfileKeys().getPublicKey().orElseThrow().key();
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(new MessageSigner(player.getUUID(), timeStamp, salt).signedBytes(Component.literal(text)));
        return verifier.verify(signature);
    }

    static Packet sendLogged(ClientPlayer player, Consumer<ClientPlayer> send, String expectedLog) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes each write reach the buffer before it is read below.
        System.setErr(new PrintStream(log, true));
        try {
            send.accept(player);
        } finally {
            // Restoring in finally puts the real System.err back even when the send throws.
            System.setErr(err);
        }
        // An empty expectedLog requires that no "Failed to sign" line appears, and a non-empty one
        // requires that one does. The whole log becomes the failure message.
        assertEquals(expectedLog.isEmpty(), !log.toString().contains("Failed to sign"), log.toString());
        // With an empty expectedLog this check always passes, since every string contains "".
        assertTrue(log.toString().contains(expectedLog));
        // Takes the newest packet, so the send must have added at least one; an empty list would
        // throw here.
        return player.connection.sent.get(player.connection.sent.size() - 1);
    }

    @Test
    void chatIsSentWithASignatureOverTheTextOrThePreview() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.chat("hello");
        ServerboundChatPacket plain = (ServerboundChatPacket) player.connection.sent.get(0);
        MessageSignature signature = plain.signature();
        assertEquals("hello", plain.message());
        assertTrue(!plain.signedPreview() && verifies(player, signature.timeStamp(), signature.saltSignature().salt(), signature.saltSignature().signature(), "hello"));
        // With a preview, the signature must cover the preview's text "<Player> hello" rather than
        // the typed "hello", and signedPreview must be set.
        player.chatWithPreview("hello", Component.literal("<Player> hello"));
        ServerboundChatPacket previewed = (ServerboundChatPacket) player.connection.sent.get(1);
        signature = previewed.signature();
        assertTrue(previewed.signedPreview() && verifies(player, signature.timeStamp(), signature.saltSignature().salt(), signature.saltSignature().signature(), "<Player> hello"));
    }

    @Test
    void chatGoesOutUnsignedWithoutAKeyOrWhenSigningFails() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // ProfileKeys(null) leaves no key, so the message goes out unsigned and nothing is logged.
        player.minecraft.profileKeys = new ProfileKeys(null);
        ServerboundChatPacket packet = (ServerboundChatPacket) sendLogged(player, p -> p.chat("hi"), "");
        assertEquals(0, packet.signature().saltSignature().signature().length);
        // An EC key pair is expected to make signing fail. The failure is logged with the message
        // text, and the packet is still sent with the plain text and an empty signature.
        player.minecraft.profileKeys = new ProfileKeys(KeyPairGenerator.getInstance("EC").generateKeyPair());
        packet = (ServerboundChatPacket) sendLogged(player, p -> p.chat("hi"), "Failed to sign chat message: 'hi'");
        assertEquals("hi", packet.message());
        assertEquals(0, packet.signature().saltSignature().signature().length);
    }

    @Test
    void commandsSignTheirMessageArgumentsOrThePreview() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.command("msg Alex see you soon");
        ServerboundChatCommandPacket packet = (ServerboundChatCommandPacket) player.connection.sent.get(0);
        ArgumentSignatures arguments = packet.argumentSignatures();
        assertEquals("msg Alex see you soon", packet.command());
        // Only the message argument of msg is signed; the targets argument "Alex" gets no entry.
        assertEquals(java.util.Set.of("message"), arguments.signatures().keySet());
        // The salt comes from the argument signatures and the time stamp from the packet itself.
        // The signed text is the message argument alone, "see you soon".
        assertTrue(!packet.signedPreview() && verifies(player, packet.timeStamp(), arguments.salt(), arguments.signatures().get("message"), "see you soon"));
        player.commandWithPreview("say hi", Component.literal("[Player] hi"));
        packet = (ServerboundChatCommandPacket) player.connection.sent.get(1);
        arguments = packet.argumentSignatures();
        assertTrue(packet.signedPreview() && verifies(player, packet.timeStamp(), arguments.salt(), arguments.signatures().get("message"), "[Player] hi"));
    }

    @Test
    void commandsAreSentWithEmptySignaturesWhenNothingCanBeSigned() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // An unregistered command has no arguments to sign, so an empty set goes out and nothing
        // is logged.
        ServerboundChatCommandPacket unknown = (ServerboundChatCommandPacket) sendLogged(player, p -> p.command("unknown words here"), "");
        assertEquals(ArgumentSignatures.empty(), unknown.argumentSignatures());
        player.minecraft.profileKeys = new ProfileKeys(null);
        ServerboundChatCommandPacket keyless = (ServerboundChatCommandPacket) sendLogged(player, p -> p.command("say hi"), "");
        assertEquals(ArgumentSignatures.empty(), keyless.argumentSignatures());
        player.minecraft.profileKeys = new ProfileKeys(KeyPairGenerator.getInstance("EC").generateKeyPair());
        // With the EC key, the command keeps its text and goes out with empty signatures after a
        // logged failure.
        ServerboundChatCommandPacket failed = (ServerboundChatCommandPacket) sendLogged(player, p -> p.command("say hi"), "Failed to sign command arguments");
        assertEquals("say hi", failed.command());
        assertEquals(ArgumentSignatures.empty(), failed.argumentSignatures());
    }
}
