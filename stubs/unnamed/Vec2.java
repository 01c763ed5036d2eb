// Stand-in for the host game's Vec2: an immutable 2D vector.
package unnamed;

public class Vec2 {
    public final float x;
    public final float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
