// Stand-in for the host game's SimpleSoundInstance: a sound with its source, volume, pitch and place.
package unnamed;

public record SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, double x, double y, double z) implements SoundInstance {
    public static SimpleSoundInstance forLocalAmbience(SoundEvent sound, float pitch, float volume) {
        return new SimpleSoundInstance(sound, SoundSource.AMBIENT, volume, pitch, 0.0, 0.0, 0.0);
    }
}
