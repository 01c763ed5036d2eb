// Stand-in for the host game's CommandBlockEntity.
package unnamed;

public class CommandBlockEntity {
}
