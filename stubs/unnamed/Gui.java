// Stand-in for the host game's in-game interface: the overlay message and the chat.
package unnamed;

import javax.annotation.Nullable;

public class Gui {
    private final ChatComponent chat = new ChatComponent();
    @Nullable
    public Component overlayMessage;

    public void setOverlayMessage(Component message, boolean animateColor) {
        this.overlayMessage = message;
    }

    public ChatComponent getChat() {
        return chat;
    }
}
