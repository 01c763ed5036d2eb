// The host's part in one short class: builds the stand-in client, level and connection, creates the real
// ClientPlayer standing on a stone floor, gives it input, ticks it and prints every packet it sent.
package unnamed;

import com.mojang.brigadier.CommandDispatcher;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Holds only static helpers: the private constructor leaves createPlayer, which every test in this
 * document starts from, and main.
 */
public final class Example {
    private Example() {
    }

    /**
     * Builds a player standing at (0.5, 0, 0.5) on a stone layer at y -1 with x and z from -16 to
     * 15, so its feet rest on the stones' top face. The checked exception comes only from the RSA
     * generator lookup.
     */
    public static ClientPlayer createPlayer() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The 2048-bit RSA pair becomes the profile keys; ChatTest checks the chat signatures with
        // SHA256withRSA against its public half.
        generator.initialize(2048);
        Minecraft client = new Minecraft(new Options(), new Gui(), new SoundManager(), new ProfileKeys(generator.generateKeyPair()), new MultiPlayerGameMode(GameType.SURVIVAL));
        ClientLevel level = new ClientLevel();
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) {
                level.setBlock(new BlockPos(x, -1, z), BlockState.STONE);
            }
        }
        CommandDispatcher<SharedSuggestionProvider> commands = new CommandDispatcher<>();
        commands.register("say", new CommandDispatcher.Argument("message", true));
        // ChatTest expects only the "message" argument of msg to carry a signature, the one
        // registered with true.
        commands.register("msg", new CommandDispatcher.Argument("targets", false), new CommandDispatcher.Argument("message", true));
        ClientPacketListener connection = new ClientPacketListener(new GameProfile(UUID.randomUUID(), "Player"), commands);
        ClientPlayer player = new ClientPlayer(client, level, connection, new StatsCounter(), new ClientRecipeBook(), false, false);
        player.setPos(0.5, 0.0, 0.5);
        player.onGround = true;
        client.cameraEntity = player;
        // Input is built from client.options, so key mappings pressed through options reach
        // forwardImpulse.
        player.input = new Input(client.options);
        return player;
    }

    public static void main(String[] args) throws NoSuchAlgorithmException {
        ClientPlayer player = createPlayer();
        player.minecraft.options.keyUp.setDown(true);
        for (int tick = 0; tick < 5; tick++) {
            // Each tick the z motion is set from the previous forwardImpulse times 0.1, so an
            // impulse of 1.0 gives 0.1 along z.
            player.setDeltaMovement(0.0, 0.0, player.input.forwardImpulse * 0.1);
            player.tick();
        }
        player.minecraft.options.keyUp.setDown(false);
        player.chat("Hello from the example");
        player.command("msg Alex meet me at the gate");
        // Prints the packets from the moves, the chat line and the command, in the order they were
        // sent.
        player.connection.sent.forEach(System.out::println);
    }
}
