// Stand-in for the host game's ClickAction.
package unnamed;

public enum ClickAction {
    PRIMARY, SECONDARY
}
