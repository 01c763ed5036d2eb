// Stand-in for the game maker's parse result: the source and the parsed arguments by name.
package com.mojang.brigadier;

import java.util.Map;

public record ParseResults<S>(S source, Map<String, CommandDispatcher.ParsedArgument> context) {
    public Map<String, CommandDispatcher.ParsedArgument> getContext() {
        return context;
    }
}
