// Stand-in for Minecraft's server level, with the server's recipes.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final RecipeManager recipes = new RecipeManager();

    public ServerLevel() { super(null); }

    public RecipeManager recipeAccess() { return recipes; }
}
