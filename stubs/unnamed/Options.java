// Stand-in for the host game's Options: the key mappings, the auto-jump option and the camera type.
package unnamed;

public class Options {
    public final KeyMapping keyUp = new KeyMapping();
    public final KeyMapping keyDown = new KeyMapping();
    public final KeyMapping keyLeft = new KeyMapping();
    public final KeyMapping keyRight = new KeyMapping();
    public final KeyMapping keyJump = new KeyMapping();
    public final KeyMapping keyShift = new KeyMapping();
    public final KeyMapping keySprint = new KeyMapping();
    private final OptionInstance<Boolean> autoJump = new OptionInstance<>(true);
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public OptionInstance<Boolean> autoJump() {
        return autoJump;
    }

    public CameraType getCameraType() {
        return cameraType;
    }
}
