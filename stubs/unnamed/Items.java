// Stand-in for the host game's Items: the items ClientPlayer checks for.
package unnamed;

public final class Items {
    public static final Item ELYTRA = new Item("elytra", 432);
    public static final Item WRITABLE_BOOK = new Item("writable_book", 0);

    private Items() {
    }
}
