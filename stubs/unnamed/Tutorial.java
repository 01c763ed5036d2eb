// Stand-in for the host game's Tutorial: takes the input and inventory actions it is shown.
package unnamed;

public class Tutorial {
    public void onInput(Input input) {
    }

    public void onInventoryAction(ItemStack oldStack, ItemStack newStack, ClickAction action) {
    }
}
