// Stand-in for the host game's PlayerRideableJumping: a mount the rider can make jump.
package unnamed;

public interface PlayerRideableJumping {
    boolean canJump();

    void onPlayerJump(int power);
}
