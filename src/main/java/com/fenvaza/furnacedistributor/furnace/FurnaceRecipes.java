/*
 * Answers whether one item stack has a cooking recipe of a given type in a server level. It
 * remembers each answer per recipe type, so repeated checks across slots or furnaces cost one
 * lookup per type.
 */
package com.fenvaza.furnacedistributor.furnace;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;

/** Caches cooking recipe lookups for a single stack. */
public final class FurnaceRecipes {
    private final ServerLevel level;
    private final SingleRecipeInput input;
    private final Map<RecipeType<?>, Boolean> results = new HashMap<>();

    public FurnaceRecipes(ServerLevel level, ItemStack stack) {
        this.level = level;
        // The stack is copied so that later shrinking of the caller's stack does not change the
        // recipe input.
        this.input = new SingleRecipeInput(stack.copy());
    }

    public boolean has(RecipeType<? extends AbstractCookingRecipe> type) {
        return results.computeIfAbsent(type,
                ignored -> level.recipeAccess().getRecipeFor(type, input, level).isPresent());
    }
}
