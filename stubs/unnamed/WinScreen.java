// Stand-in for the host game's WinScreen.
package unnamed;

public class WinScreen extends Screen {
}
