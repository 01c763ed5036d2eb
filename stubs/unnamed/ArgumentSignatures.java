// Stand-in for the host game's ArgumentSignatures: the shared salt and one signature per message argument.
package unnamed;

import com.mojang.brigadier.CommandDispatcher;

import java.util.LinkedHashMap;
import java.util.Map;

public record ArgumentSignatures(long salt, Map<String, byte[]> signatures) {
    public static ArgumentSignatures empty() {
        return new ArgumentSignatures(0L, Map.of());
    }

    public static Map<String, Component> collectSignableArguments(Map<String, CommandDispatcher.ParsedArgument> arguments) {
        Map<String, Component> signable = new LinkedHashMap<>();
        arguments.forEach((name, argument) -> {
            if (argument.message()) {
                signable.put(name, Component.literal(argument.value()));
            }
        });
        return signable;
    }
}
