// Stand-in for the host game's MobEffects: the effects ClientPlayer reads.
package unnamed;

public final class MobEffects {
    public static final MobEffect BLINDNESS = new MobEffect("blindness");
    public static final MobEffect CONFUSION = new MobEffect("confusion");
    public static final MobEffect JUMP = new MobEffect("jump");

    private MobEffects() {
    }
}
