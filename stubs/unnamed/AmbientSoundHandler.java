// Stand-in for the host game's AmbientSoundHandler: ticked once a loaded tick.
package unnamed;

public interface AmbientSoundHandler {
    void tick();
}
