// Stand-in for the host game's keyboard input: reads the key mappings into movement impulses each tick.
package unnamed;

public class Input {
    private final Options options;
    public boolean up;
    public boolean down;
    public boolean left;
    public boolean right;
    public boolean jumping;
    public boolean shiftKeyDown;
    public float forwardImpulse;
    public float leftImpulse;

    public Input(Options options) {
        this.options = options;
    }

    /**
     * In the host game this base method is empty and only the keyboard subclass reads the keys.
     */
    public void tick(boolean slow, float factor) {
        up = options.keyUp.isDown();
        down = options.keyDown.isDown();
        left = options.keyLeft.isDown();
        right = options.keyRight.isDown();
        jumping = options.keyJump.isDown();
        shiftKeyDown = options.keyShift.isDown();
        forwardImpulse = up == down ? 0.0F : up ? 1.0F : -1.0F;
        leftImpulse = left == right ? 0.0F : left ? 1.0F : -1.0F;
        if (slow) {
            forwardImpulse *= factor;
            leftImpulse *= factor;
        }
    }

    public Vec2 getMoveVector() {
        return new Vec2(leftImpulse, forwardImpulse);
    }

    public boolean hasForwardImpulse() {
        return forwardImpulse > 1.0E-5F;
    }
}
