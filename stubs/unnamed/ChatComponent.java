// Stand-in for the host game's chat: the messages shown in it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChatComponent {
    public final List<Component> messages = new ArrayList<>();

    public void addMessage(Component message) {
        messages.add(message);
    }
}
