// Stand-in for the host game's DamageSource.
package unnamed;

public record DamageSource(String msgId) {
}
