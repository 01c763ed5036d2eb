// Stand-in for the host game's BlockState: a block's collision shape and whether it is water.
package unnamed;

public record BlockState(VoxelShape shape, boolean water) {
    public static final BlockState AIR = new BlockState(VoxelShape.EMPTY, false);
    public static final BlockState STONE = new BlockState(VoxelShape.BLOCK, false);
    public static final BlockState WATER = new BlockState(VoxelShape.EMPTY, true);

    public VoxelShape getCollisionShape(ClientLevel level, BlockPos pos, CollisionContext context) {
        return shape;
    }
}
