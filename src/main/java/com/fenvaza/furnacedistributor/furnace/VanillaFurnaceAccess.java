/*
 * Adapts any AbstractFurnaceBlockEntity, such as furnaces, blast furnaces and smokers, to
 * FurnaceAccess; these block entities are their own Container. Routing is fixed by slot index:
 * fuel goes to slot 1, ingredients go to slot 0, and results are taken from slot 2. Access checks
 * and experience payouts delegate to the block entity's own methods.
 */
package com.fenvaza.furnacedistributor.furnace;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlastFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;

/** Vanilla furnaces: ingredient slot 0, fuel slot 1, output slot 2. */
public final class VanillaFurnaceAccess implements FurnaceAccess {
    @Override public boolean supports(BlockEntity entity) { return entity instanceof AbstractFurnaceBlockEntity; }

    @Override public Container inventory(BlockEntity entity) { return (AbstractFurnaceBlockEntity) entity; }

    @Override public int[] inputSlots(BlockEntity entity, ItemStack stack, boolean fuel) {
        return new int[] { fuel ? 1 : 0 };
    }

    @Override public int[] outputSlots(BlockEntity entity) { return new int[] { 2 }; }

    @Override public boolean canInsert(BlockEntity entity, int slot, ItemStack stack, FurnaceRecipes recipes) {
        // The recipe type follows the block entity's class: blast furnaces check blasting, smokers
        // check smoking, and any other furnace checks smelting.
        var type = entity instanceof BlastFurnaceBlockEntity ? RecipeType.BLASTING
                : entity instanceof SmokerBlockEntity ? RecipeType.SMOKING : RecipeType.SMELTING;
        // The fuel slot skips the recipe check and leaves fuel validity to canPlaceItem. Any other
        // slot also needs a recipe of the matching type.
        return (slot == 1 || recipes.has(type))
                && inventory(entity).canPlaceItem(slot, stack);
    }

    @Override public boolean canAccess(BlockEntity entity, ServerPlayer player) {
        return ((AbstractFurnaceBlockEntity) entity).canOpen(player);
    }

    @Override public void awardExperience(BlockEntity entity, ServerPlayer player) {
        ((AbstractFurnaceBlockEntity) entity).awardUsedRecipesAndPopExperience(player);
    }
}
