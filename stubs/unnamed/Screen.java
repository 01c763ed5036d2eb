// Stand-in for the host game's Screen.
package unnamed;

public class Screen {
    public boolean isPauseScreen() {
        return false;
    }
}
