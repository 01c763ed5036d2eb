// Stand-in for the host game's Boat: keeps the four direction keys it is steered with.
package unnamed;

public class Boat extends Entity {
    public boolean left;
    public boolean right;
    public boolean up;
    public boolean down;

    public Boat(ClientLevel level) {
        super(level);
    }

    public void setInput(boolean left, boolean right, boolean up, boolean down) {
        this.left = left;
        this.right = right;
        this.up = up;
        this.down = down;
    }
}
