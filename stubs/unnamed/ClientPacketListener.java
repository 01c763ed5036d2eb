// Stand-in for the host game's connection: the local profile, the command tree, and every packet sent, in order.
package unnamed;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

public class ClientPacketListener {
    public final List<Packet> sent = new ArrayList<>();
    private final GameProfile localGameProfile;
    private final CommandDispatcher<SharedSuggestionProvider> commands;
    private final SharedSuggestionProvider suggestionsProvider = new SharedSuggestionProvider();

    public ClientPacketListener(GameProfile localGameProfile, CommandDispatcher<SharedSuggestionProvider> commands) {
        this.localGameProfile = localGameProfile;
        this.commands = commands;
    }

    public void send(Packet packet) {
        // Packets are only recorded, not sent, unlike the host game, which writes them to the
        // connection.
        sent.add(packet);
    }

    public GameProfile getLocalGameProfile() {
        return localGameProfile;
    }

    public CommandDispatcher<SharedSuggestionProvider> getCommands() {
        return commands;
    }

    public SharedSuggestionProvider getSuggestionsProvider() {
        return suggestionsProvider;
    }
}
