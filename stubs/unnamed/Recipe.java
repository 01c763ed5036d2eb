// Stand-in for the host game's Recipe.
package unnamed;

public record Recipe<C>(String id) {
}
