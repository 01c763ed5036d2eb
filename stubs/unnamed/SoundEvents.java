// Stand-in for the host game's SoundEvents: the sounds ClientPlayer plays.
package unnamed;

public final class SoundEvents {
    public static final SoundEvent PORTAL_TRIGGER = new SoundEvent("portal_trigger");
    public static final SoundEvent AMBIENT_UNDERWATER_ENTER = new SoundEvent("ambient_underwater_enter");
    public static final SoundEvent AMBIENT_UNDERWATER_EXIT = new SoundEvent("ambient_underwater_exit");

    private SoundEvents() {
    }
}
