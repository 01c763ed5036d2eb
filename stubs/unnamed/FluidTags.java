// Stand-in for the host game's FluidTags.
package unnamed;

public enum FluidTags {
    WATER
}
