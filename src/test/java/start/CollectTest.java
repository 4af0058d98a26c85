/*
 * Tests collecting furnace outputs, first through the collect key on the Start fixture (no area,
 * two filled furnaces, then an almost full inventory), then by calling InventoryTransfer.insert on
 * a bare Inventory.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static start.Start.*;

import com.fenvaza.furnacedistributor.logic.InventoryTransfer;

import java.util.Collections;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CollectTest {
    @Test
    void collectKeyMovesOutputsAndExperience() {
        var start = new Start(320);
        start.press("collect", null);
        assertTrue(start.shows("No furnace area selected yet"));
        start.select(FURNACE, SMOKER);
        start.furnace.setItem(2, new ItemStack(IRON_INGOT, 20));
        start.furnace.experience = 14;
        start.blast.setItem(2, new ItemStack(IRON_INGOT, 12));
        start.blast.experience = 8;
        start.press("collect", null);
        // The 20 and 12 ingots from the two output slots merge into one stack of 32 in inventory
        // slot 0.
        assertEquals(32, start.inventory.getNonEquipmentItems().get(0).getCount());
        assertTrue(start.furnace.getItem(2).isEmpty() && start.blast.getItem(2).isEmpty());
        // The 14 and 8 experience stored in the two furnaces give the player 22.
        assertEquals(22, start.player.experience);
        assertTrue(start.shows("Collected 32 items from 2 furnaces"));
        // With slots 1 to 35 full of beef, only slot 0 (holding 32) has room, so 32 of the 40
        // ingots fit and 8 stay in the output.
        for (int slot = 1; slot < 36; slot++) start.hold(slot, BEEF, 64);
        start.furnace.setItem(2, new ItemStack(IRON_INGOT, 40));
        start.press("collect", null);
        assertEquals(8, start.furnace.getItem(2).getCount());
        assertTrue(start.shows("the inventory is full"));
    }

    @Test
    void inventoryTransferMergesBeforeEmptySlotsAndKeepsWhatDoesNotFit() {
        var inventory = new Inventory();
        var items = inventory.getNonEquipmentItems();
        items.set(3, new ItemStack(RAW_IRON, 60));
        var stack = new ItemStack(RAW_IRON, 10);
        InventoryTransfer.insert(inventory, stack);
        // The stack of 60 in slot 3 is topped up first and takes 4; the other 6 go to the first
        // empty slot, slot 0.
        assertEquals(64, items.get(3).getCount());
        assertEquals(6, items.get(0).getCount());
        assertTrue(stack.isEmpty());
        Collections.fill(items, new ItemStack(RAW_IRON, 64));
        stack = new ItemStack(RAW_IRON, 5);
        InventoryTransfer.insert(inventory, stack);
        assertEquals(5, stack.getCount());
    }
}
