// Stand-in for the host game's StructureBlockEntity.
package unnamed;

public class StructureBlockEntity {
}
