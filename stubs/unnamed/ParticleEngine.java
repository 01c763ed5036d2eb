// Stand-in for the host game's ParticleEngine: keeps the tracking emitters started on entities.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParticleEngine {
    public final List<Map.Entry<Entity, ParticleTypes>> emitters = new ArrayList<>();

    public void createTrackingEmitter(Entity entity, ParticleTypes type) {
        emitters.add(Map.entry(entity, type));
    }
}
