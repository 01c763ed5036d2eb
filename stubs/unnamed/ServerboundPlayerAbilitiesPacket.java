// Stand-in for the host game's ServerboundPlayerAbilitiesPacket: whether the player is flying.
package unnamed;

public record ServerboundPlayerAbilitiesPacket(boolean flying) implements Packet {
    public ServerboundPlayerAbilitiesPacket(Abilities abilities) {
        this(abilities.flying);
    }
}
