// Stand-in for the host game's ServerboundPlayerInputPacket.
package unnamed;

public record ServerboundPlayerInputPacket(float xxa, float zza, boolean jumping, boolean shiftKeyDown) implements Packet {
}
