// Stand-in for the host game's SoundEvent: a named sound.
package unnamed;

public record SoundEvent(String location) {
}
