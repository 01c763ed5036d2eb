// Stand-in for the host game's jumpable mount: keeps the jump power its rider gave.
package unnamed;

public class JumpingMount extends Entity implements PlayerRideableJumping {
    public boolean jumpable = true;
    public int jumpPower;

    public JumpingMount(ClientLevel level) {
        super(level);
    }

    @Override
    public boolean canJump() {
        return jumpable;
    }

    @Override
    public void onPlayerJump(int power) {
        this.jumpPower = power;
    }
}
