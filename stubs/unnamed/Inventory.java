// Stand-in for the host game's Inventory: the hotbar with its selected slot, the off hand and the armour.
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class Inventory {
    public final ItemStack[] items = new ItemStack[9];
    public int selected;
    public ItemStack offhand = ItemStack.EMPTY;
    public final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getSelected() {
        return items[selected];
    }

    public ItemStack removeFromSelected(boolean all) {
        ItemStack stack = getSelected();
        if (stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        int taken = all ? stack.count : 1;
        stack.count -= taken;
        if (stack.isEmpty()) {
            items[selected] = ItemStack.EMPTY;
        }
        return new ItemStack(stack.item, taken);
    }
}
