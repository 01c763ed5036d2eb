// Stand-in for the host game's HumanoidArm.
package unnamed;

public enum HumanoidArm {
    LEFT, RIGHT
}
