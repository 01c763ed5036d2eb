// Stand-in for the host game's ParticleTypes.
package unnamed;

public enum ParticleTypes {
    CRIT, ENCHANTED_HIT
}
