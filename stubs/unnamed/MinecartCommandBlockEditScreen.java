// Stand-in for the host game's MinecartCommandBlockEditScreen: keeps the command-block minecart it was opened on.
package unnamed;

public class MinecartCommandBlockEditScreen extends Screen {
    public final MinecartCommandBlock target;

    public MinecartCommandBlockEditScreen(MinecartCommandBlock target) {
        this.target = target;
    }
}
