// Stand-in for the host game's Entity: position, rotation, motion, riding and removal.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class Entity {
    public ClientLevel level;
    protected UUID uuid = UUID.randomUUID();
    protected double x;
    protected double y;
    protected double z;
    protected float xRot;
    protected float yRot;
    protected Vec3 deltaMovement = Vec3.ZERO;
    public boolean onGround;
    @Nullable
    protected Entity vehicle;
    public final List<Entity> passengers = new ArrayList<>();
    @Nullable
    public RemovalReason removalReason;

    public Entity(ClientLevel level) {
        this.level = level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return Mth.floor(x);
    }

    public int getBlockZ() {
        return Mth.floor(z);
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    /**
     * Fixed here; the host game derives the size from the entity type and pose.
     */
    public float getBbWidth() {
        return 0.6F;
    }

    public float getBbHeight() {
        return 1.8F;
    }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    /**
     * Ignores force and refuses a rider that is already mounted; the host game's version checks
     * whether it may ride unless forced, and dismounts it first.
     */
    public boolean startRiding(Entity entity, boolean force) {
        if (entity == this || vehicle != null) {
            return false;
        }
        vehicle = entity;
        entity.passengers.add(this);
        return true;
    }

    public void removeVehicle() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public Entity getRootVehicle() {
        return vehicle == null ? this : vehicle.getRootVehicle();
    }

    public boolean isControlledByLocalInstance() {
        return !passengers.isEmpty() && passengers.get(0) instanceof AbstractClientPlayer;
    }

    /**
     * Only records the reason; the host game also notifies the level.
     */
    public void remove(RemovalReason reason) {
        this.removalReason = reason;
    }

    public enum RemovalReason {
        KILLED
    }
}
