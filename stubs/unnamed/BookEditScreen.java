// Stand-in for the host game's BookEditScreen: keeps the owner, the book and its hand.
package unnamed;

public class BookEditScreen extends Screen {
    public final AbstractClientPlayer owner;
    public final ItemStack book;
    public final InteractionHand hand;

    public BookEditScreen(AbstractClientPlayer owner, ItemStack book, InteractionHand hand) {
        this.owner = owner;
        this.book = book;
        this.hand = hand;
    }
}
