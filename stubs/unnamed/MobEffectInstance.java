// Stand-in for the host game's MobEffectInstance: an effect with its duration and amplifier.
package unnamed;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
