// The start: NeoForge's part in the stand-ins. Loads the mod (with ironfurnaces), builds a small
// world and drives each job through the mod's keys, screen and packets, printing after each step.
package start;

import com.fenvaza.furnacedistributor.neoforge.FurnaceDistributorNeoForge;

import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import ironfurnaces.items.augments.ItemAugmentFactory;
import ironfurnaces.items.augments.ItemAugmentGenerator;
import ironfurnaces.tileentity.furnaces.BlockIronFurnaceTileBase;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlastFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Builds a small world in its constructor and offers helpers that press the mod's keys, find
 * screen buttons and read the action bar. main runs the collect, select, bulk, collect-output and
 * augment cases in turn and prints the furnaces, inventory, experience and action bar after each
 * step.
 */
public final class Start {
    /**
     * The names given here are the labels that appear in printed state and in action-bar text such
     * as "10 Raw Iron".
     */
    public static final Item RAW_IRON = new Item("Raw Iron");
    public static final Item IRON_INGOT = new Item("Iron Ingot");
    public static final Item COAL = new Item("Coal");
    public static final Item BEEF = new Item("Raw Beef");
    /** A furnace, a blast furnace, a smoker and an Iron Furnace in a row, three blocks from the player. */
    public static final BlockPos FURNACE = new BlockPos(0, 64, 3);
    public static final BlockPos BLAST = new BlockPos(1, 64, 3);
    public static final BlockPos SMOKER = new BlockPos(2, 64, 3);
    public static final BlockPos IRON = new BlockPos(3, 64, 3);

    public final Minecraft mc;
    public final ServerLevel level = new ServerLevel();
    /**
     * One Inventory object backs both the server player and the client player, so hold() is seen
     * on both sides at once.
     */
    public final Inventory inventory = new Inventory();
    public final ServerPlayer player = new ServerPlayer(level, inventory);
    public final AbstractFurnaceBlockEntity furnace = new AbstractFurnaceBlockEntity();
    public final AbstractFurnaceBlockEntity blast = new BlastFurnaceBlockEntity();
    public final AbstractFurnaceBlockEntity smoker = new SmokerBlockEntity();
    public final BlockIronFurnaceTileBase ironFurnace = new BlockIronFurnaceTileBase();

    public Start(int guiWidth) {
        Platform.MODS.addAll(List.of("furnacedistributor", "ironfurnaces"));
        mc = new Minecraft(guiWidth);
        // Built only for its side effect; press() later relies on the mod's key mappings being
        // present in KeyMappingRegistry.
        new FurnaceDistributorNeoForge();
        // Raw iron cooks in the furnace and the blast furnace, and only beef has a smoking recipe,
        // so the smoker never gets raw iron as input.
        level.recipeAccess().add(RecipeType.SMELTING, new AbstractCookingRecipe(RAW_IRON, new ItemStack(IRON_INGOT, 1)));
        level.recipeAccess().add(RecipeType.BLASTING, new AbstractCookingRecipe(RAW_IRON, new ItemStack(IRON_INGOT, 1)));
        level.recipeAccess().add(RecipeType.SMOKING, new AbstractCookingRecipe(BEEF, new ItemStack(new Item("Steak"), 1)));
        // Coal is the only registered fuel.
        level.fuelValues().add(COAL, 1600);
        level.setBlock(FURNACE, new AbstractFurnaceBlock(), furnace);
        level.setBlock(BLAST, new AbstractFurnaceBlock(), blast);
        level.setBlock(SMOKER, new AbstractFurnaceBlock(), smoker);
        // The Iron Furnace sits on a plain Block rather than an AbstractFurnaceBlock and has its
        // own block entity type.
        level.setBlock(IRON, new Block(), ironFurnace);
        // The client level is built over the server level, so the client-side preview counts the
        // same block entities that the server later fills.
        mc.level = new ClientLevel(level);
        mc.player = new LocalPlayer(mc.level, inventory);
        mc.integratedPlayer = player;
    }

    /** Presses one of the mod's keys while the player looks at target (null: at no block), then ticks. */
    public void press(String key, BlockPos target) {
        // Set before the click so that the tick's select() reads this target.
        mc.hitResult = new BlockHitResult(target);
        KeyMappingRegistry.MAPPINGS.stream().filter(mapping -> mapping.getName().equals("key.furnacedistributor." + key))
                .findFirst().orElseThrow().click();
        // One tick drains the queued click through the mod's tick listener.
        mc.tick();
    }

    /** Selects the area between two blocks, which distributes the held stack into it. */
    public void select(BlockPos first, BlockPos second) {
        // The first press stores the corner, and the second validates the box and sends a
        // distribute packet for the held stack.
        press("select", first);
        press("select", second);
    }

    public void hold(int slot, Item item, int count) {
        inventory.getNonEquipmentItems().set(slot, new ItemStack(item, count));
    }

    /** The open screen's button whose label has this key (and, for slot buttons, this slot). */
    public Button button(String key, int slot) {
        // Slot buttons are matched on their first translation argument, which is one-based, so
        // slot 2 finds the button carrying 3. A negative slot matches on the key alone.
        return mc.gui.screen.children().stream().filter(button -> button.getMessage().getContents() instanceof TranslatableContents text
                && text.getKey().equals(key) && (slot < 0 || text.getArgs()[0].equals(slot + 1))).findFirst().orElseThrow();
    }

    public List<GuiGraphicsExtractor.Text> actionBar() {
        // Renders the current overlay message at the GUI width into a fresh extractor and returns
        // the recorded lines.
        var graphics = new GuiGraphicsExtractor(mc.gui.width);
        mc.gui.hud.extractOverlayMessage(graphics);
        return graphics.drawn;
    }

    public boolean shows(String text) {
        // Tested against the list's string form, so a phrase is found only if it stays within one
        // wrapped line.
        return actionBar().toString().contains(text);
    }

    private void show(String step) {
        System.out.println("== " + step + "\nfurnace " + furnace + ", blast furnace " + blast + ", smoker " + smoker
                + ", iron furnace " + ironFurnace + "\ninventory " + inventory.getNonEquipmentItems().stream()
                .filter(stack -> !stack.isEmpty()).toList() + ", experience " + player.experience);
        actionBar().forEach(line -> System.out.println("action bar " + line));
        // Clearing the message keeps the next step's printout from repeating this step's result.
        mc.gui.hud.setOverlayMessage(null);
    }

    public static void main(String[] args) {
        var start = new Start(320);
        start.hold(0, RAW_IRON, 64);
        start.hold(1, COAL, 64);
        // No area has been confirmed yet, so this takes the no_saved_area branch.
        start.press("collect", null);
        start.show("collect key before any area is selected");
        start.select(FURNACE, IRON);
        start.show("select key on the furnace, then on the Iron Furnace, holding raw iron");
        start.inventory.setSelectedSlot(1);
        start.select(FURNACE, IRON);
        start.show("the same holding coal");

        // The slot buttons pressed below use these same zero-based indices.
        start.hold(2, RAW_IRON, 40);
        start.hold(3, RAW_IRON, 30);
        start.hold(4, COAL, 20);
        start.press("bulk", null);
        // Renders the screen once to print its drawn text and the buttons that are active before
        // any slot is ticked.
        var graphics = new GuiGraphicsExtractor(start.mc.gui.width);
        start.mc.gui.screen.extractRenderState(graphics, 0, 0, 0);
        System.out.println("== bulk key opens the screen: " + graphics.drawn + ", active buttons:");
        start.mc.gui.screen.children().stream().filter(button -> button.active).forEach(button -> System.out.println(button.getMessage().getString()));
        for (int slot : new int[] {2, 3, 4}) start.button("bulk.furnacedistributor.slot", slot).onPress();
        start.button("bulk.furnacedistributor.confirm", -1).onPress();
        start.show("slots 3, 4 and 5 ticked and confirmed");

        // The output slot and stored experience are set directly, so collect has items to move and
        // experience to award.
        start.furnace.setItem(2, new ItemStack(IRON_INGOT, 20));
        start.furnace.experience = 14;
        start.blast.setItem(2, new ItemStack(IRON_INGOT, 12));
        start.blast.experience = 8;
        start.press("collect", null);
        start.show("collect key with iron ingots in two outputs");

        start.ironFurnace.setItem(5, new ItemStack(new ItemAugmentFactory(), 1));
        start.ironFurnace.runAugments(0, 1);
        // Slot 2 is refilled and selected, so the held stack is raw iron for the factory case and
        // coal for the generator case.
        start.hold(2, RAW_IRON, 64);
        start.inventory.setSelectedSlot(2);
        // Using the same block for both corners gives a one-block area that contains only the Iron
        // Furnace.
        start.select(IRON, IRON);
        start.show("Iron Furnace running a factory augment");
        start.ironFurnace.setItem(5, new ItemStack(new ItemAugmentGenerator(), 1));
        start.ironFurnace.runAugments(0, 2);
        start.hold(2, COAL, 64);
        start.select(IRON, IRON);
        start.show("Iron Furnace running a generator augment");
    }
}
