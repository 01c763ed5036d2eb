// Stand-in for the host game's GameType.
package unnamed;

public enum GameType {
    SURVIVAL, SPECTATOR
}
