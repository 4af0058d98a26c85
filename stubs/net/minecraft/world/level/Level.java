// Stand-in for Minecraft's Level: block states and block entities by position, its fuels and loaded chunks.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.FuelValues;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private static final BlockState AIR = new BlockState(new Block(), false);
    private Map<BlockPos, BlockState> states = new HashMap<>();
    private Map<BlockPos, BlockEntity> entities = new HashMap<>();
    private FuelValues fuelValues = new FuelValues();
    /** Chunks not loaded, as "x,z". */
    public Set<String> unloadedChunks = new HashSet<>();
    /**
     * Always minecraft:overworld, or the shared level's, unlike Minecraft, where each level has
     * its own dimension.
     */
    private ResourceKey<Level> dimension = new ResourceKey<>(Identifier.parse("overworld"));

    /** Shares another level's blocks, as a client sees the integrated server's. */
    protected Level(Level shared) {
        if (shared == null) return;
        states = shared.states;
        entities = shared.entities;
        fuelValues = shared.fuelValues;
        unloadedChunks = shared.unloadedChunks;
        dimension = shared.dimension;
    }

    public void setBlock(BlockPos pos, Block block, BlockEntity entity) {
        states.put(pos, new BlockState(block, entity != null));
        // A block with no entity leaves any earlier entity at that position in place, unlike
        // Minecraft, which removes it.
        if (entity == null) return;
        entity.level = this;
        entity.worldPosition = pos;
        entities.put(pos, entity);
    }

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, AIR); }

    public BlockEntity getBlockEntity(BlockPos pos) { return entities.get(pos); }

    public boolean hasChunk(int x, int z) { return !unloadedChunks.contains(x + "," + z); }

    public ResourceKey<Level> dimension() { return dimension; }

    public FuelValues fuelValues() { return fuelValues; }
}
