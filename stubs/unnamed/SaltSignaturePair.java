// Stand-in for the host game's SaltSignaturePair.
package unnamed;

public record SaltSignaturePair(long salt, byte[] signature) {
}
