// Stand-in for the host game's ClientLevel: blocks by position, loaded chunk columns and played sounds.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClientLevel {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Set<Long> loadedColumns = new HashSet<>();
    public final List<SimpleSoundInstance> sounds = new ArrayList<>();
    private final BiomeManager biomeManager = new BiomeManager();

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        // Placing a block is the only way a column becomes loaded here, so an empty column reads
        // as unloaded, unlike the host game, which loads chunks from the server.
        loadedColumns.add(column(pos.getX(), pos.getZ()));
    }

    private static long column(int blockX, int blockZ) {
        return ((long) (blockX >> 4) << 32) ^ ((blockZ >> 4) & 0xFFFFFFFFL);
    }

    public boolean hasChunkAt(int blockX, int blockZ) {
        return loadedColumns.contains(column(blockX, blockZ));
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public List<VoxelShape> getBlockCollisions(Entity entity, AABB box) {
        return blocks.entrySet().stream()
                .map(entry -> entry.getValue().shape().move(entry.getKey()))
                .filter(shape -> shape.toAabbs().stream().anyMatch(box::intersects))
                .toList();
    }

    public boolean noCollision(Entity entity, AABB box) {
        return getBlockCollisions(entity, box).isEmpty();
    }

    public boolean noCollision(Entity entity) {
        return noCollision(entity, entity.getBoundingBox());
    }

    public boolean collidesWithSuffocatingBlock(Entity entity, AABB box) {
        return !noCollision(entity, box);
    }

    public int getMinBuildHeight() {
        return -64;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new SimpleSoundInstance(sound, source, volume, pitch, x, y, z));
    }

    public BiomeManager getBiomeManager() {
        return biomeManager;
    }
}
