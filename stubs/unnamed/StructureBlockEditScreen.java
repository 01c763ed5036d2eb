// Stand-in for the host game's StructureBlockEditScreen: keeps the structure block it was opened on.
package unnamed;

public class StructureBlockEditScreen extends Screen {
    public final StructureBlockEntity target;

    public StructureBlockEditScreen(StructureBlockEntity target) {
        this.target = target;
    }
}
