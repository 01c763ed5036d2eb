// Stand-in for the host game's ElytraItem: whether an elytra can still fly.
package unnamed;

public final class ElytraItem {
    private ElytraItem() {
    }

    public static boolean isFlyEnabled(ItemStack stack) {
        return stack.damage < stack.item.maxDamage() - 1;
    }
}
