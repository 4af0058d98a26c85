// Stand-in for Minecraft's Container: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    boolean canPlaceItem(int slot, ItemStack stack);

    default int getMaxStackSize(ItemStack stack) { return Math.min(99, stack.getMaxStackSize()); }
}
