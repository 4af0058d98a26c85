/*
 * Describes Iron Furnaces block entities to the distributor, covering which slots take items,
 * which hold output, who may reach the block and how recipes are unlocked. Every decision first
 * checks that the augments sitting in the furnace match the ones it is running with, and inserts
 * nothing while they differ. Generator, factory and plain furnace modes each get their own slot
 * layout.
 */
package com.fenvaza.furnacedistributor.neoforge.compat;

import com.fenvaza.furnacedistributor.furnace.FurnaceAccess;
import com.fenvaza.furnacedistributor.furnace.FurnaceRecipes;

import ironfurnaces.items.augments.ItemAugmentBlasting;
import ironfurnaces.items.augments.ItemAugmentFactory;
import ironfurnaces.items.augments.ItemAugmentGenerator;
import ironfurnaces.items.augments.ItemAugmentSmoking;
import ironfurnaces.tileentity.furnaces.BlockIronFurnaceTileBase;

import java.util.Arrays;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class IronFurnacesAccess implements FurnaceAccess {
    @Override
    public boolean supports(BlockEntity blockEntity) {
        return blockEntity instanceof BlockIronFurnaceTileBase;
    }

    @Override
    public Container inventory(BlockEntity blockEntity) {
        return (BlockIronFurnaceTileBase) blockEntity;
    }

    @Override
    public int[] inputSlots(BlockEntity blockEntity, ItemStack stack, boolean vanillaFuel) {
        BlockIronFurnaceTileBase furnace = (BlockIronFurnaceTileBase) blockEntity;
        // While augments are out of sync, no slots are offered, so items wait until the furnace
        // applies its new augments.
        if (!augmentsSynchronized(furnace)) {
            return new int[0];
        }
        if (furnace.isGenerator()) {
            return new int[] {6};
        }
        if (furnace.isFactory()) {
            // A copy is returned so a caller cannot change the shared static array.
            return BlockIronFurnaceTileBase.FACTORY_INPUT.clone();
        }
        if (!furnace.isFurnace()) {
            return new int[0];
        }
        // Fuel goes to slot 1 and anything else to slot 0; the caller's vanilla flag or the
        // furnace's own fuel test for its recipe type can mark the stack as fuel.
        boolean fuel = vanillaFuel || BlockIronFurnaceTileBase.isItemFuel(stack, furnace.recipeType, furnace.getLevel());
        return new int[] {fuel ? 1 : 0};
    }

    @Override
    public boolean canInsert(BlockEntity blockEntity, int slot, ItemStack stack, FurnaceRecipes recipes) {
        BlockIronFurnaceTileBase furnace = (BlockIronFurnaceTileBase) blockEntity;
        if (!augmentsSynchronized(furnace)) {
            return false;
        }
        if (furnace.isGenerator()) {
            return slot == 6 && furnace.canPlaceItem(slot, stack);
        }
        boolean active = furnace.isFactory()
                ? Arrays.stream(BlockIronFurnaceTileBase.FACTORY_INPUT).anyMatch(input -> input == slot)
                : furnace.isFurnace() && (slot == 0 || slot == 1);
        // The fuel slot (1) needs no recipe data, while any other input slot requires recipes for
        // this furnace's recipe type; canPlaceItem still has the final say.
        return active && (slot == 1 || recipes.has(furnace.recipeType)) && furnace.canPlaceItem(slot, stack);
    }

    @Override
    public int insertionLimit(BlockEntity blockEntity, int slot, ItemStack stack) {
        BlockIronFurnaceTileBase furnace = (BlockIronFurnaceTileBase) blockEntity;
        int limit = FurnaceAccess.super.insertionLimit(blockEntity, slot, stack);
        // In a generator, a stack that leaves a crafting remainder is capped at one item per
        // insertion, while other stacks keep the default limit.
        return furnace.isGenerator() && slot == 6 && !stack.getCraftingRemainder().isEmpty() ? Math.min(1, limit) : limit;
    }

    // The installed augment items must match the augments the furnace is currently running with
    private static boolean augmentsSynchronized(BlockIronFurnaceTileBase furnace) {
        // Slot 5 decides the mode (generator 2, factory 1, otherwise 0), and slot 3 decides the
        // recipe kind (blasting 1, smoking 2, otherwise 0).
        Item blue = furnace.getItem(5).getItem();
        Item red = furnace.getItem(3).getItem();
        int mode = blue instanceof ItemAugmentGenerator ? 2 : blue instanceof ItemAugmentFactory ? 1 : 0;
        int recipe = red instanceof ItemAugmentBlasting ? 1 : red instanceof ItemAugmentSmoking ? 2 : 0;
        return furnace.currentAugment[2] == mode && furnace.currentAugment[0] == recipe;
    }

    @Override
    public int[] outputSlots(BlockEntity blockEntity) {
        // Slot 2 comes first, followed by each factory input shifted by the number of inputs; for
        // inputs {a, b} this gives {2, a + 2, b + 2}.
        int[] inputs = BlockIronFurnaceTileBase.FACTORY_INPUT;
        int[] outputs = new int[inputs.length + 1];
        outputs[0] = 2;
        for (int i = 0; i < inputs.length; i++) {
            outputs[i + 1] = inputs[i] + inputs.length;
        }
        return outputs;
    }

    @Override
    public boolean canAccess(BlockEntity blockEntity, ServerPlayer player) {
        // The level must still hold this exact instance at its position, which rules out stale
        // references to replaced or unloaded blocks.
        return !blockEntity.isRemoved()
                && blockEntity.getLevel() == player.level()
                && player.level().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }

    @Override
    public void awardExperience(BlockEntity blockEntity, ServerPlayer player) {
        BlockIronFurnaceTileBase furnace = (BlockIronFurnaceTileBase) blockEntity;
        // Generators skip recipe unlocking, while the other modes unlock recipes for the player.
        if (!furnace.isGenerator()) {
            furnace.unlockRecipes(player);
        }
    }
}
