// Stand-in for the host game's ServerboundRecipeBookSeenRecipePacket.
package unnamed;

public record ServerboundRecipeBookSeenRecipePacket(Recipe<?> recipe) implements Packet {
}
