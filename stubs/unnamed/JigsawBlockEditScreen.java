// Stand-in for the host game's JigsawBlockEditScreen: keeps the jigsaw block it was opened on.
package unnamed;

public class JigsawBlockEditScreen extends Screen {
    public final JigsawBlockEntity target;

    public JigsawBlockEditScreen(JigsawBlockEntity target) {
        this.target = target;
    }
}
