// Stand-in for the host game's UnderwaterAmbientSoundHandler.
package unnamed;

public record UnderwaterAmbientSoundHandler(AbstractClientPlayer player, SoundManager soundManager) implements AmbientSoundHandler {
    @Override
    public void tick() {
    }
}
