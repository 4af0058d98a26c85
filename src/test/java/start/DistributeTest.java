/*
 * Tests spreading the held stack over a selected furnace area, with a fresh Start fixture for each
 * test, and reads back the furnace slots, the hand and the on-screen message.
 * DistributionPlan.allocate is also checked on bare numbers. Requests for areas that are too
 * large, too far away or not loaded must leave everything in place.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static start.Start.*;

import com.fenvaza.furnacedistributor.logic.DistributionPlan;
import com.fenvaza.furnacedistributor.network.DistributePacket;
import com.fenvaza.furnacedistributor.network.ModNetworking;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class DistributeTest {
    private final Start start = new Start(320);

    /**
     * Counts in one slot, ordered furnace, blast, smoker.
     */
    private List<Integer> slot(int slot) {
        return Stream.of(start.furnace, start.blast, start.smoker).map(furnace -> furnace.getItem(slot).getCount()).toList();
    }

    @Test
    void selectingAnAreaDistributesTheHeldStack() {
        start.hold(0, RAW_IRON, 64);
        start.select(FURNACE, SMOKER);
        assertEquals(List.of(32, 32, 0), slot(0));
        assertTrue(start.inventory.getSelectedItem().isEmpty());
        start.hold(0, COAL, 64);
        start.select(FURNACE, SMOKER);
        // 64 coal over three furnaces gives 21 each, and the 1 left over goes to the first.
        assertEquals(List.of(22, 21, 21), slot(1));
        assertTrue(start.shows("Distributed 64 Coal into 3 furnaces"));
        start.hold(0, BEEF, 5);
        start.select(FURNACE, BLAST);
        assertEquals(5, start.inventory.getSelectedItem().getCount());
        assertTrue(start.shows("Nothing could be distributed"));
    }

    @Test
    void planSpreadsEvenlyWithinCapacities() {
        // Equal capacities give 21 each plus the remainder to the first; with the first capped at
        // 5, the other 59 split into 30 and 29.
        assertArrayEquals(new int[] {22, 21, 21}, DistributionPlan.allocate(64, new int[] {64, 64, 64}, true));
        assertArrayEquals(new int[] {5, 30, 29}, DistributionPlan.allocate(64, new int[] {5, 64, 64}, true));
        // With false, all 59 left after the capped first go to the second and none to the third.
        assertArrayEquals(new int[] {5, 59, 0}, DistributionPlan.allocate(64, new int[] {5, 64, 64}, false));
        // Only 3 of the 9 fit, so the other 6 stay unallocated.
        assertArrayEquals(new int[] {3, 0}, DistributionPlan.allocate(9, new int[] {3, 0}, true));
    }

    @Test
    void refusesAreasTooLargeTooFarOrNotLoaded() {
        start.hold(0, RAW_IRON, 64);
        ModNetworking.sendDistribute(new DistributePacket(FURNACE, new BlockPos(20, 74, 23)));
        assertTrue(start.shows("larger than 4096 blocks"));
        start.player.x = 200;
        start.select(FURNACE, SMOKER);
        assertTrue(start.shows("more than 128 blocks away"));
        start.player.x = 0;
        start.level.unloadedChunks.add("0,0");
        start.select(FURNACE, SMOKER);
        assertTrue(start.shows("not loaded"));
        assertEquals(List.of(0, 0, 0), slot(0));
        assertEquals(64, start.inventory.getSelectedItem().getCount());
    }
}
