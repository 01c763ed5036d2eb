// Stand-in for the host game's EnchantmentHelper: the sneaking-speed bonus of the legs item.
package unnamed;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static float getSneakingSpeedBonus(AbstractClientPlayer player) {
        return 0.15F * player.getItemBySlot(EquipmentSlot.LEGS).sneakSpeedLevel;
    }
}
