// Stand-in for the host game's ServerboundMoveVehiclePacket: the vehicle's position and rotation.
package unnamed;

public record ServerboundMoveVehiclePacket(double x, double y, double z, float yRot, float xRot) implements Packet {
    public ServerboundMoveVehiclePacket(Entity vehicle) {
        this(vehicle.getX(), vehicle.getY(), vehicle.getZ(), vehicle.getYRot(), vehicle.getXRot());
    }
}
