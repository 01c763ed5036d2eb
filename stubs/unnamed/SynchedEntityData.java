// Stand-in for the host game's SynchedEntityData: synced values that tell their owner when they change.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private final AbstractClientPlayer owner;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(AbstractClientPlayer owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        return (T) values.getOrDefault(key, key.defaultValue);
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (!value.equals(get(key))) {
            values.put(key, value);
            owner.onSyncedDataUpdated(key);
        }
    }
}
