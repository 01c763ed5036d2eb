// Stand-in for the host game's SoundSource.
package unnamed;

public enum SoundSource {
    AMBIENT, PLAYERS
}
