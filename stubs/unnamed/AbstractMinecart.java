// Stand-in for the host game's AbstractMinecart.
package unnamed;

public class AbstractMinecart extends Entity {
    public AbstractMinecart(ClientLevel level) {
        super(level);
    }
}
