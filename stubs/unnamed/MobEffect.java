// Stand-in for the host game's MobEffect: a named status effect.
package unnamed;

public record MobEffect(String name) {
}
