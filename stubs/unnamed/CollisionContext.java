// Stand-in for the host game's CollisionContext: the entity a collision query is made for.
package unnamed;

public record CollisionContext(Entity entity) {
    public static CollisionContext of(Entity entity) {
        return new CollisionContext(entity);
    }
}
