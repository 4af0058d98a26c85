/*
 * Picks the FurnaceAccess adapter for a block entity and pairs them as a FurnaceTarget. Adapters
 * sit in an immutable list that register replaces with a new copy, putting the newest first so
 * find tries it before older ones. The vanilla adapter is the initial entry.
 */
package com.fenvaza.furnacedistributor.furnace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Ordered registry of furnace adapters; later registrations take precedence.
 * <p>
 * Lookups are cached per block entity class and the cache is cleared on registration.
 */
public final class FurnaceAccessRegistry {
    private static volatile List<FurnaceAccess> adapters = List.of(new VanillaFurnaceAccess());
    private static final Map<Class<?>, Optional<FurnaceAccess>> TYPES = new ConcurrentHashMap<>();

    /**
     * Synchronized so that concurrent registrations cannot drop each other. Clearing the per-class
     * cache lets the new adapter take over classes that were already resolved.
     */
    public static synchronized void register(FurnaceAccess access) {
        var updated = new ArrayList<>(adapters);
        updated.addFirst(access);
        adapters = List.copyOf(updated);
        TYPES.clear();
    }

    public static FurnaceTarget find(BlockEntity entity) {
        if (entity == null || entity.isRemoved()) return null;
        var access = TYPES.computeIfAbsent(entity.getClass(),
                ignored -> adapters.stream().filter(adapter -> adapter.supports(entity)).findFirst()).orElse(null);
        return access == null ? null : new FurnaceTarget(entity, access);
    }

    public static boolean isFurnace(Level level, BlockPos pos) {
        var state = level.getBlockState(pos);
        // Blocks extending AbstractFurnaceBlock match by block type alone; other blocks need an
        // adapter to claim their block entity.
        return state.getBlock() instanceof AbstractFurnaceBlock
                || state.hasBlockEntity() && find(level.getBlockEntity(pos)) != null;
    }

    private FurnaceAccessRegistry() {}
}
