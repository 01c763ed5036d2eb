// Stand-in for the host game's MinecartCommandBlock.
package unnamed;

public class MinecartCommandBlock extends AbstractMinecart {
    public MinecartCommandBlock(ClientLevel level) {
        super(level);
    }
}
