// Stand-in for the game maker's command parser: commands by literal name with their named arguments.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, List<Argument>> commands = new HashMap<>();

    public void register(String literal, Argument... arguments) {
        commands.put(literal, List.of(arguments));
    }

    // Words are split on spaces; the last argument takes the rest of the line.
    public ParseResults<S> parse(String input, S source) {
        String literal = input.split(" ", 2)[0];
        List<Argument> arguments = commands.getOrDefault(literal, List.of());
        String[] words = input.split(" ", arguments.size() + 1);
        Map<String, ParsedArgument> parsed = new LinkedHashMap<>();
        for (int i = 0; i < arguments.size() && i + 1 < words.length; i++) {
            parsed.put(arguments.get(i).name(), new ParsedArgument(words[i + 1], arguments.get(i).message()));
        }
        return new ParseResults<>(source, parsed);
    }

    public record Argument(String name, boolean message) {
    }

    public record ParsedArgument(String value, boolean message) {
    }
}
