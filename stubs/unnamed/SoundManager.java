// Stand-in for the host game's SoundManager: keeps every sound it is asked to play.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();

    public void play(SoundInstance sound) {
        played.add(sound);
    }
}
