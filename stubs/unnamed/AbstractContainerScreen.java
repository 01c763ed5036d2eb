// Stand-in for the host game's AbstractContainerScreen.
package unnamed;

public class AbstractContainerScreen extends Screen {
}
