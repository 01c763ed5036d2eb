// Stand-in for the host game's SoundInstance: a sound handed to the sound manager.
package unnamed;

public interface SoundInstance {
}
