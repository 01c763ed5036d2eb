// Stand-in for the host game's ServerboundMovePlayerPacket and its four kinds.
package unnamed;

public interface ServerboundMovePlayerPacket extends Packet {
    record Pos(double x, double y, double z, boolean onGround) implements ServerboundMovePlayerPacket {
    }

    record Rot(float yRot, float xRot, boolean onGround) implements ServerboundMovePlayerPacket {
    }

    record PosRot(double x, double y, double z, float yRot, float xRot, boolean onGround) implements ServerboundMovePlayerPacket {
    }

    record StatusOnly(boolean onGround) implements ServerboundMovePlayerPacket {
    }
}
