// Stand-in for Minecraft's furnace entity: slot 0 ingredient, 1 fuel (fuel only), 2 output (nothing placed).
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AbstractFurnaceBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items = new ItemStack[3];
    /** Experience not yet awarded. */
    public int experience;
    public boolean locked;

    public AbstractFurnaceBlockEntity() { Arrays.fill(items, ItemStack.EMPTY); }

    @Override public ItemStack getItem(int slot) { return items[slot]; }

    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // Minecraft also accepts an empty bucket in the fuel slot; this stub does not.
        return slot == 0 || slot == 1 && level.fuelValues().isFuel(stack);
    }

    public boolean canOpen(Player player) { return !locked; }

    /**
     * Adds the stored amount straight to the player, unlike Minecraft, which drops experience
     * orbs.
     */
    public void awardUsedRecipesAndPopExperience(ServerPlayer player) {
        player.experience += experience;
        experience = 0;
    }

    @Override public String toString() { return Arrays.toString(items); }
}
