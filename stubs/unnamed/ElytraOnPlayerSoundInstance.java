// Stand-in for the host game's ElytraOnPlayerSoundInstance.
package unnamed;

public record ElytraOnPlayerSoundInstance(AbstractClientPlayer player) implements SoundInstance {
}
