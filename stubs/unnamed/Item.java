// Stand-in for the host game's Item: a named item with its durability.
package unnamed;

public record Item(String name, int maxDamage) {
}
