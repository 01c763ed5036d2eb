// Stand-in for the host game's MoverType.
package unnamed;

public enum MoverType {
    SELF
}
