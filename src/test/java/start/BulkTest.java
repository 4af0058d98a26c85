/*
 * Covers the bulk path end to end through the screen and the packet, the slot-bitset helpers of
 * InventorySelection, and the payload codec refusing out-of-range or empty bitsets.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static start.Start.*;

import com.fenvaza.furnacedistributor.logic.InventorySelection;
import com.fenvaza.furnacedistributor.network.BulkDistributePacket;
import com.fenvaza.furnacedistributor.network.ModNetworking;

import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class BulkTest {
    @Test
    void screenSendsTickedSlotsIntoTheArea() {
        var start = new Start(320);
        start.press("bulk", null);
        // With no confirmed area, the bulk key shows this message instead of opening the screen.
        assertTrue(start.shows("No furnace area selected yet"));
        start.select(FURNACE, SMOKER);
        start.hold(2, RAW_IRON, 40);
        start.hold(3, RAW_IRON, 30);
        start.hold(4, COAL, 20);
        start.press("bulk", null);
        // Confirm stays inactive until at least one slot is ticked.
        assertFalse(start.button("bulk.furnacedistributor.confirm", -1).active);
        for (int slot : new int[] {2, 3, 4}) start.button("bulk.furnacedistributor.slot", slot).onPress();
        start.button("bulk.furnacedistributor.confirm", -1).onPress();
        assertNull(start.mc.gui.screen);
        // Raw iron reaches only the furnace and the blast furnace because the smoker has no recipe
        // for it, while coal is counted across the fuel slots of all three.
        assertEquals(70, start.furnace.getItem(0).getCount() + start.blast.getItem(0).getCount());
        assertEquals(20, start.furnace.getItem(1).getCount() + start.blast.getItem(1).getCount() + start.smoker.getItem(1).getCount());
        assertTrue(start.actionBar().toString().matches(".*70 Raw Iron.*20 Coal.*"));
        start.hold(2, RAW_IRON, 10);
        // The packet names a dimension other than the player's, so the server ignores it and slot
        // 2 keeps its 10 raw iron.
        ModNetworking.sendBulk(new BulkDistributePacket(FURNACE, SMOKER, 1L << 2, Identifier.parse("the_nether")));
        assertEquals(10, start.inventory.getNonEquipmentItems().get(2).getCount());
    }

    @Test
    void selectionMatchesAndGroupsStacks() {
        IntFunction<ItemStack> inventory = slot -> slot == 0 || slot == 5 ? new ItemStack(RAW_IRON, 1)
                : slot == 3 ? new ItemStack(COAL, 1) : ItemStack.EMPTY;
        // The expected bitset 0b101001 has bits 0, 3 and 5 set, which are the three non-empty
        // slots of this inventory.
        assertEquals(0b101001L, InventorySelection.matching(1L << 3, 0, inventory));
        // Bit 7 is an empty slot and drops out. Slots 0 and 5 hold the same item and form one
        // group, listed ahead of slot 3's coal.
        assertEquals(List.of(List.of(0, 5), List.of(3)), InventorySelection.groups(0b101001L | 1L << 7, inventory));
        // ALL is accepted for 36 slots, while a bit at or beyond the slot count is refused: bit 2
        // with two slots, or bit 36 with 36 slots.
        assertTrue(InventorySelection.valid(InventorySelection.ALL, 36));
        assertFalse(InventorySelection.valid(0b111L, 2));
        assertFalse(InventorySelection.valid(1L << 36, 36));
    }

    @Test
    void codecRefusesBadBitsets() {
        var codec = BulkDistributePacket.STREAM_CODEC;
        var outOfRange = new BulkDistributePacket(FURNACE, SMOKER, 1L << 40, Identifier.parse("overworld"));
        // Encoding a bitset with bit 40 set throws, and decoding a bitset with no bits set throws
        // as well.
        assertThrows(IllegalArgumentException.class, () -> codec.encode(new RegistryFriendlyByteBuf(), outOfRange));
        var empty = new RegistryFriendlyByteBuf();
        empty.writeBlockPos(FURNACE);
        empty.writeBlockPos(SMOKER);
        empty.writeLong(0L);
        assertThrows(IllegalArgumentException.class, () -> codec.decode(empty));
    }
}
