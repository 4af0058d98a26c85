/*
 * Moves items from player stacks into a furnace's input slots and pulls its output into a player
 * inventory. inputs snapshots which slots accept a stack and how much each can hold. insert takes
 * that plan, splits the amount over the slots and rechecks each slot and source before moving
 * anything. collect needs no plan and removes from each output slot only what the inventory took.
 */
package com.fenvaza.furnacedistributor.logic;

import com.fenvaza.furnacedistributor.furnace.FurnaceRecipes;
import com.fenvaza.furnacedistributor.furnace.FurnaceTarget;

import java.util.function.IntFunction;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Plans and performs item moves into furnace input slots and out of output slots. */
public final class FurnaceTransfer {
    /**
     * capacities holds zero for slots that refused the stack. plannedStack, a copy of the planned
     * stack, lets insert skip sources with a different item or components.
     */
    public record Inputs(int[] slots, int[] capacities, boolean accepted, ItemStack plannedStack) {
        public int capacity() {
            int total = 0;
            for (int value : capacities) total += value;
            return total;
        }
    }

    public record Collected(int count, boolean remaining) {}

    /**
     * Gives the room left on existing for offered. It is zero if offered is empty or existing
     * holds another item; otherwise it is the smaller of limit and the item's max stack size,
     * minus the current count, and never negative. With 60 on the slot, a max of 64 and a limit of
     * 64, the result is 4.
     */
    public static int capacity(ItemStack existing, ItemStack offered, int limit) {
        return offered.isEmpty() || !existing.isEmpty() && !ItemStack.isSameItemSameComponents(existing, offered) ? 0
                : Math.max(0, Math.min(limit, offered.getMaxStackSize()) - existing.getCount());
    }

    public static Inputs inputs(FurnaceTarget target, ItemStack stack, boolean fuel, FurnaceRecipes recipes) {
        var slots = target.access().inputSlots(target.entity(), stack, fuel);
        var capacities = new int[slots.length]; boolean accepted = false;
        for (int i = 0; i < slots.length; i++) {
            if (target.access().canInsert(target.entity(), slots[i], stack, recipes)) {
                accepted = true;
                capacities[i] = capacity(target.inventory().getItem(slots[i]), stack,
                        target.access().insertionLimit(target.entity(), slots[i], stack));
            }
        }
        return new Inputs(slots, capacities, accepted, stack.copy());
    }

    public static int insert(FurnaceTarget target, Inputs inputs, int amount, ItemStack source,
                             FurnaceRecipes recipes) {
        return insert(target, inputs, Math.min(amount, source.getCount()), ignored -> source, 1, recipes);
    }

    public static int insert(FurnaceTarget target, Inputs inputs, int amount, IntFunction<ItemStack> sources,
                             int sourceCount, FurnaceRecipes recipes) {
        // Shares come from DistributionPlan.allocate over the planned capacities. Each slot then
        // draws its share from the sources in index order.
        var shares = DistributionPlan.allocate(amount, inputs.capacities(), true); int moved = 0;
        for (int i = 0; i < shares.length; i++) {
            int slot = inputs.slots()[i];
            for (int sourceIndex = 0; sourceIndex < sourceCount && shares[i] > 0; sourceIndex++) {
                var source = sources.apply(sourceIndex);
                var entity = target.entity(); var level = entity.getLevel();
                // Stop once the furnace is gone, unloaded or replaced.
                if (entity.isRemoved() || level != null && (!level.hasChunk(entity.getBlockPos().getX() >> 4,
                            entity.getBlockPos().getZ() >> 4) || level.getBlockEntity(entity.getBlockPos()) != entity)) return moved;
                if (source.isEmpty() || !ItemStack.isSameItemSameComponents(inputs.plannedStack(), source)
                        || !target.access().canInsert(target.entity(), slot, source, recipes)) continue;
                var existing = target.inventory().getItem(slot);
                // Capacity is recomputed from the slot's current contents, since the slot may have
                // changed after the plan was made.
                int count = Math.min(source.getCount(), Math.min(shares[i],
                        capacity(existing, source, target.access().insertionLimit(target.entity(), slot, source))));
                if (count <= 0) continue;
                target.inventory().setItem(slot, (existing.isEmpty() ? source : existing)
                        .copyWithCount(existing.getCount() + count));
                source.shrink(count); target.entity().setChanged(); shares[i] -= count; moved += count;
            }
        }
        return moved;
    }

    public static Collected collect(FurnaceTarget target, Inventory inventory) {
        int moved = 0; boolean remaining = false;
        for (int slot : target.access().outputSlots(target.entity())) {
            var result = target.inventory().getItem(slot);
            if (result.isEmpty()) continue;
            // A copy is offered to the inventory, and the furnace stack shrinks only by what left
            // the copy. Any leftover sets remaining.
            var stack = result.copy(); InventoryTransfer.insert(inventory, stack);
            int inserted = result.getCount() - stack.getCount(); remaining |= !stack.isEmpty();
            if (inserted > 0) {
                result.shrink(inserted);
                if (result.isEmpty()) target.inventory().setItem(slot, ItemStack.EMPTY);
                target.entity().setChanged(); moved += inserted;
            }
        }
        return new Collected(moved, remaining);
    }

    private FurnaceTransfer() {}
}
