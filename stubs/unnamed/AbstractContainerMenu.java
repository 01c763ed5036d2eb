// Stand-in for the host game's AbstractContainerMenu: an open menu and its id.
package unnamed;

public class AbstractContainerMenu {
    public final int containerId;

    public AbstractContainerMenu(int containerId) {
        this.containerId = containerId;
    }
}
