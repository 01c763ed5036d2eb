// Stand-in for the host game's BiomeAmbientSoundsHandler: its moodiness rises a small step a tick up to 1.
package unnamed;

public class BiomeAmbientSoundsHandler implements AmbientSoundHandler {
    private static final float MOOD_STEP = 0.001F;
    private float moodiness;

    public BiomeAmbientSoundsHandler(AbstractClientPlayer player, SoundManager soundManager, BiomeManager biomeManager) {
    }

    @Override
    public void tick() {
        moodiness = Math.min(1.0F, moodiness + MOOD_STEP);
    }

    public float getMoodiness() {
        return moodiness;
    }
}
