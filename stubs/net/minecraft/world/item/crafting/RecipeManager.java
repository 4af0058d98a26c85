// Stand-in for Minecraft's server recipe manager: answers from the cooking recipes the host added.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<RecipeType<?>, List<AbstractCookingRecipe>> recipes = new HashMap<>();

    public void add(RecipeType<AbstractCookingRecipe> type, AbstractCookingRecipe recipe) {
        recipes.computeIfAbsent(type, ignored -> new ArrayList<>()).add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractCookingRecipe> Optional<T> getRecipeFor(RecipeType<T> type, SingleRecipeInput input, Level level) {
        // Matches one exact ingredient item and ignores the level; Minecraft's ingredients can
        // also match item tags.
        return (Optional<T>) recipes.getOrDefault(type, List.of()).stream()
                .filter(recipe -> recipe.ingredient() == input.item().getItem()).findFirst();
    }
}
