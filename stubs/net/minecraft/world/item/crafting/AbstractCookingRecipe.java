// Stand-in for Minecraft's cooking recipe: one ingredient item, one result.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record AbstractCookingRecipe(Item ingredient, ItemStack result) {}
