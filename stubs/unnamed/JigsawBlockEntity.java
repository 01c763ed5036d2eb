// Stand-in for the host game's JigsawBlockEntity.
package unnamed;

public class JigsawBlockEntity {
}
