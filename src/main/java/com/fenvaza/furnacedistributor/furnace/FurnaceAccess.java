package com.fenvaza.furnacedistributor.furnace;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Adapter that exposes the slots of a furnace-like block entity.
 */
public interface FurnaceAccess {
    /**
     * The registry caches this answer per block entity class from the first entity it sees, so it
     * must hold for every instance of a class.
     */
    boolean supports(BlockEntity entity);

    Container inventory(BlockEntity entity);

    /** Slots eligible for the stack, either on the fuel route or the ingredient route. */
    int[] inputSlots(BlockEntity entity, ItemStack stack, boolean fuel);

    int[] outputSlots(BlockEntity entity);

    /**
     * Whether this stack may enter this slot now.
     */
    boolean canInsert(BlockEntity entity, int slot, ItemStack stack, FurnaceRecipes recipes);

    /** Maximum units this slot may hold for the supplied stack. */
    default int insertionLimit(BlockEntity entity, int slot, ItemStack stack) {
        // The container's limit for this stack; capacity() further caps it by the item's own
        // maximum stack size.
        return inventory(entity).getMaxStackSize(stack);
    }

    boolean canAccess(BlockEntity entity, ServerPlayer player);

    /** Awards used recipes and their experience to the player. */
    void awardExperience(BlockEntity entity, ServerPlayer player);
}
