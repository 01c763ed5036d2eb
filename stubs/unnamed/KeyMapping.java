// Stand-in for the host game's KeyMapping: a key that is held or not.
package unnamed;

public class KeyMapping {
    private boolean down;

    public void setDown(boolean down) {
        this.down = down;
    }

    public boolean isDown() {
        return down;
    }
}
