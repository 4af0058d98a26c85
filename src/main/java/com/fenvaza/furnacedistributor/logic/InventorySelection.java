/*
 * Treats player-inventory slots 0 to 35 as the bits of a long, with bit n standing for slot n.
 * valid checks that a mask is non-empty, stays within those bits and stays under a selection
 * limit. matching widens a mask to every slot holding the anchor's item. groups splits the
 * selected non-empty slots into lists of identical stacks, each list in slot order.
 */
package com.fenvaza.furnacedistributor.logic;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.world.item.ItemStack;

/** Bit mask of selected player-inventory slots. */
public final class InventorySelection {
    public static final int SLOTS = 36;
    public static final long ALL = (1L << SLOTS) - 1L;

    public static boolean valid(long slots, int limit) {
        return slots != 0L && (slots & ~ALL) == 0L && Long.bitCount(slots) <= limit;
    }

    /** Adds every slot holding the same item and components as the anchor; an empty or out-of-range anchor adds nothing. */
    public static long matching(long selected, int anchor, IntFunction<ItemStack> inventory) {
        if (anchor < 0 || anchor >= SLOTS) return selected;
        var stack = inventory.apply(anchor); if (stack.isEmpty()) return selected;
        for (int slot = 0; slot < SLOTS; slot++) if (ItemStack.isSameItemSameComponents(stack, inventory.apply(slot))) selected |= 1L << slot;
        return selected;
    }

    public static List<List<Integer>> groups(long selected, IntFunction<ItemStack> inventory) {
        var result = new ArrayList<List<Integer>>();
        for (int slot = 0; slot < SLOTS; slot++) {
            if ((selected & (1L << slot)) == 0L || inventory.apply(slot).isEmpty()) continue;
            List<Integer> group = null;
            // Each slot joins the first group whose first slot holds the same item and components,
            // so groups come out ordered by their lowest slot.
            for (var candidate : result) if (ItemStack.isSameItemSameComponents(inventory.apply(candidate.getFirst()), inventory.apply(slot))) { group = candidate; break; }
            if (group == null) { group = new ArrayList<>(); result.add(group); }
            group.add(slot);
        }
        return result;
    }
    private InventorySelection() {}
}
