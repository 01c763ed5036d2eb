// Stand-in for the host game's VoxelShape: a collision shape made of boxes.
package unnamed;

import java.util.List;

public record VoxelShape(List<AABB> boxes) {
    public static final VoxelShape EMPTY = new VoxelShape(List.of());
    public static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)));

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    /**
     * Returns the stored list itself, where the host game's shape builds a new list.
     */
    public List<AABB> toAabbs() {
        return boxes;
    }

    public double max(Direction.Axis axis) {
        return boxes.stream().mapToDouble(box -> axis.choose(box.maxX, box.maxY, box.maxZ)).max().orElse(Double.NEGATIVE_INFINITY);
    }

    public VoxelShape move(BlockPos pos) {
        return new VoxelShape(boxes.stream().map(box -> box.move(pos.getX(), pos.getY(), pos.getZ())).toList());
    }
}
