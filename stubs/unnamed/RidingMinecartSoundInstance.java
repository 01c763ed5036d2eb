// Stand-in for the host game's RidingMinecartSoundInstance.
package unnamed;

public record RidingMinecartSoundInstance(AbstractClientPlayer player, AbstractMinecart minecart, boolean underwaterSound) implements SoundInstance {
}
