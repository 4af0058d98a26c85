// Stand-in for Iron Furnaces' furnace entity: plain slots 0/1/2, augments 3 (red) and 5 (blue),
// generator input 6, factory inputs FACTORY_INPUT with their outputs after them.
package ironfurnaces.tileentity.furnaces;

import java.util.Arrays;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockIronFurnaceTileBase extends BlockEntity implements Container {
    public static final int[] FACTORY_INPUT = {7, 8, 9, 10, 11, 12};
    private final ItemStack[] items = new ItemStack[7 + 2 * FACTORY_INPUT.length];
    public final int[] currentAugment = new int[3];
    public RecipeType<? extends AbstractCookingRecipe> recipeType = RecipeType.SMELTING;
    public int experience;

    public BlockIronFurnaceTileBase() { Arrays.fill(items, ItemStack.EMPTY); }

    /** Runs with these codes: red 1 blasting, 2 smoking; blue 1 factory, 2 generator. */
    public void runAugments(int red, int blue) {
        currentAugment[0] = red;
        currentAugment[2] = blue;
        recipeType = red == 1 ? RecipeType.BLASTING : red == 2 ? RecipeType.SMOKING : RecipeType.SMELTING;
    }

    public static boolean isItemFuel(ItemStack stack, RecipeType<? extends AbstractCookingRecipe> type, Level level) {
        return level.fuelValues().isFuel(stack);
    }

    public boolean isGenerator() { return currentAugment[2] == 2; }

    public boolean isFactory() { return currentAugment[2] == 1; }

    public boolean isFurnace() { return currentAugment[2] == 0; }

    @Override public ItemStack getItem(int slot) { return items[slot]; }

    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == 1 || slot == 6) return isItemFuel(stack, recipeType, level);
        return slot == 0 || Arrays.stream(FACTORY_INPUT).anyMatch(input -> input == slot);
    }

    public void unlockRecipes(ServerPlayer player) {
        // Here the stored experience is added straight to the player's field and nothing else
        // happens, whereas Iron Furnaces awards the used recipes and drops the experience as orbs.
        player.experience += experience;
        experience = 0;
    }

    @Override public String toString() { return Arrays.toString(items); }
}
