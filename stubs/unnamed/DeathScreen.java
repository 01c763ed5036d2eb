// Stand-in for the host game's DeathScreen.
package unnamed;

public class DeathScreen extends Screen {
}
