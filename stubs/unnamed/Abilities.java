// Stand-in for the host game's Abilities: the player's flight and invulnerability.
package unnamed;

public class Abilities {
    public boolean flying;
    public boolean mayfly;
    public boolean invulnerable;
    public float flyingSpeed = 0.05F;

    public float getFlyingSpeed() {
        return flyingSpeed;
    }
}
