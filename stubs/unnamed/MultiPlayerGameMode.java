// Stand-in for the host game's MultiPlayerGameMode: the local game type.
package unnamed;

public class MultiPlayerGameMode {
    public GameType gameType;

    public MultiPlayerGameMode(GameType gameType) {
        this.gameType = gameType;
    }

    public boolean isAlwaysFlying() {
        return gameType == GameType.SPECTATOR;
    }
}
