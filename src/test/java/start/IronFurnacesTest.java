/*
 * Tests filling an Iron Furnaces entity according to the augments it is running. Each distribute
 * call picks an inventory slot and selects the one-block IRON area, and runAugments changes the
 * running codes between steps. The last test registers a FurnaceAccess that refuses access and
 * expects it to win over earlier adapters.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static start.Start.*;

import com.fenvaza.furnacedistributor.furnace.FurnaceAccess;
import com.fenvaza.furnacedistributor.furnace.FurnaceAccessRegistry;
import com.fenvaza.furnacedistributor.furnace.VanillaFurnaceAccess;

import ironfurnaces.items.augments.ItemAugmentFactory;
import ironfurnaces.items.augments.ItemAugmentGenerator;
import ironfurnaces.tileentity.furnaces.BlockIronFurnaceTileBase;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class IronFurnacesTest {
    private final Start start = new Start(320);
    private final BlockIronFurnaceTileBase iron = start.ironFurnace;

    private void distribute(int slot) {
        start.inventory.setSelectedSlot(slot);
        start.select(IRON, IRON);
    }

    @Test
    void ironFurnacesTakeItemsByTheirAugments() {
        start.hold(0, RAW_IRON, 10);
        start.hold(1, COAL, 10);
        distribute(0);
        distribute(1);
        assertEquals(10, iron.getItem(0).getCount());
        iron.setItem(5, new ItemStack(new ItemAugmentFactory(), 1));
        // Installing the factory augment is not enough; running it with blue code 1 turns the
        // furnace into a factory.
        iron.runAugments(0, 1);
        start.hold(0, RAW_IRON, 12);
        distribute(0);
        // The 12 raw iron are split over the six factory inputs, 2 each.
        assertTrue(Arrays.stream(BlockIronFurnaceTileBase.FACTORY_INPUT).allMatch(slot -> iron.getItem(slot).getCount() == 2));
        // Slot 13 is the first factory output, right after inputs 7 to 12, and collect takes its 5
        // ingots.
        iron.setItem(13, new ItemStack(IRON_INGOT, 5));
        start.press("collect", null);
        assertEquals(5, start.inventory.getNonEquipmentItems().get(0).getCount());
        iron.setItem(5, new ItemStack(new ItemAugmentGenerator(), 1));
        iron.runAugments(0, 2);
        start.hold(1, COAL, 10);
        distribute(1);
        assertEquals(10, iron.getItem(6).getCount());
        // Coal now fills generator input 6, while slot 1 keeps the 10 coal distributed earlier.
        assertEquals(10, iron.getItem(1).getCount());
    }

    @Test
    void nothingEntersWhileInstalledAugmentsDifferFromTheRunningOnes() {
        iron.setItem(5, new ItemStack(new ItemAugmentFactory(), 1));
        start.hold(0, RAW_IRON, 10);
        // The augment is installed but never run, so the 10 raw iron stay in hand.
        distribute(0);
        assertEquals(10, start.inventory.getSelectedItem().getCount());
        assertTrue(start.shows("Nothing could be distributed"));
    }

    @Test
    void laterAdaptersWinOverEarlierOnes() {
        var vanilla = new VanillaFurnaceAccess();
        FurnaceAccess refusing = (FurnaceAccess) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {FurnaceAccess.class},
                (proxy, method, args) -> method.getName().equals("canAccess") ? Boolean.FALSE : method.invoke(vanilla, args));
        FurnaceAccessRegistry.register(refusing);
        start.hold(0, RAW_IRON, 10);
        start.select(FURNACE, SMOKER);
        assertTrue(start.furnace.getItem(0).isEmpty());
        assertEquals(10, start.inventory.getSelectedItem().getCount());
    }
}
