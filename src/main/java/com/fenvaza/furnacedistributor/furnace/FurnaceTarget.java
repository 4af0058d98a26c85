package com.fenvaza.furnacedistributor.furnace;

import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.BlockEntity;

/** A furnace block entity paired with the adapter that handles it. */
public record FurnaceTarget(BlockEntity entity, FurnaceAccess access) {
    /**
     * Resolved through the adapter on each call rather than stored.
     */
    public Container inventory() {
        return access.inventory(entity);
    }
}
