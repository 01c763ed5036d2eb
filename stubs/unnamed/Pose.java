// Stand-in for the host game's Pose: body poses with their heights.
package unnamed;

public enum Pose {
    STANDING(1.8F), CROUCHING(1.5F);

    public final float height;

    Pose(float height) {
        this.height = height;
    }
}
