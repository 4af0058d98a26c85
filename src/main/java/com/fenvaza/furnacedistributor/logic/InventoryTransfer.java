package com.fenvaza.furnacedistributor.logic;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Moves a stack into the player's 36 inventory slots. */
public final class InventoryTransfer {
    /** Tops up matching stacks first, then fills empty slots; the stack keeps what did not fit. */
    public static void insert(Inventory inventory, ItemStack stack) {
        var items = inventory.getNonEquipmentItems();
        for (boolean intoEmpty : new boolean[] {false, true}) {
            for (int slot = 0; slot < InventorySelection.SLOTS && !stack.isEmpty(); slot++) {
                var existing = items.get(slot);
                if (existing.isEmpty() != intoEmpty) continue;
                int count = Math.min(stack.getCount(), FurnaceTransfer.capacity(existing, stack, stack.getMaxStackSize()));
                if (count <= 0) continue;
                items.set(slot, (intoEmpty ? stack : existing).copyWithCount(existing.getCount() + count));
                stack.shrink(count);
            }
        }
    }

    private InventoryTransfer() {}
}
