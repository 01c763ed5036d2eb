// Stand-in for the host game's ServerboundPlayerActionPacket.
package unnamed;

public record ServerboundPlayerActionPacket(Action action, BlockPos pos, Direction direction) implements Packet {
    public enum Action {
        DROP_ALL_ITEMS, DROP_ITEM
    }
}
