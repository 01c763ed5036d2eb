// Stand-in for the host game's ItemStack: an item with its count, damage and sneak-speed enchantment level.
package unnamed;

import javax.annotation.Nullable;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    @Nullable
    public final Item item;
    public int count;
    public int damage;
    public int sneakSpeedLevel;

    public ItemStack(@Nullable Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }
}
