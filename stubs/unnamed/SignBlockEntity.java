// Stand-in for the host game's SignBlockEntity.
package unnamed;

public class SignBlockEntity {
}
