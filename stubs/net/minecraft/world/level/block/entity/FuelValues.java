// Stand-in for Minecraft's fuel values: the burn times the host added.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FuelValues {
    private final Map<Item, Integer> burnTimes = new HashMap<>();

    public void add(Item item, int ticks) { burnTimes.put(item, ticks); }

    public boolean isFuel(ItemStack stack) { return burnTimes.containsKey(stack.getItem()); }
}
