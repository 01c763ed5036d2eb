// Stand-in for the host game's BubbleColumnAmbientSoundHandler.
package unnamed;

public record BubbleColumnAmbientSoundHandler(AbstractClientPlayer player) implements AmbientSoundHandler {
    @Override
    public void tick() {
    }
}
