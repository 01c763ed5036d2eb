// Stand-in for the host game's CommandBlockEditScreen: keeps the command block it was opened on.
package unnamed;

public class CommandBlockEditScreen extends Screen {
    public final CommandBlockEntity target;

    public CommandBlockEditScreen(CommandBlockEntity target) {
        this.target = target;
    }
}
