// Stand-in for the host game's EntityDataAccessor: a synced-data key, compared by identity.
package unnamed;

public final class EntityDataAccessor<T> {
    public final T defaultValue;

    public EntityDataAccessor(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
