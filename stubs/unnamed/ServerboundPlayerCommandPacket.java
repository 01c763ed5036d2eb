// Stand-in for the host game's ServerboundPlayerCommandPacket: an action of the player's, with its data.
package unnamed;

public record ServerboundPlayerCommandPacket(Action action, int data) implements Packet {
    public ServerboundPlayerCommandPacket(Entity entity, Action action) {
        this(entity, action, 0);
    }

    public ServerboundPlayerCommandPacket(Entity entity, Action action, int data) {
        this(action, data);
    }

    public enum Action {
        PRESS_SHIFT_KEY, RELEASE_SHIFT_KEY, START_SPRINTING, STOP_SPRINTING, START_RIDING_JUMP, OPEN_INVENTORY, START_FALL_FLYING
    }
}
