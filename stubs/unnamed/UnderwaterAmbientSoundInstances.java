// Stand-in for the host game's UnderwaterAmbientSoundInstances.
package unnamed;

public final class UnderwaterAmbientSoundInstances {
    private UnderwaterAmbientSoundInstances() {
    }

    public record UnderwaterAmbientSoundInstance(AbstractClientPlayer player) implements SoundInstance {
    }
}
