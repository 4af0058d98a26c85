/*
 * On a 220-wide GUI, checks that a long distribute message wraps into several centred lines. Each
 * line is at most 180 wide at six units per character and lines are stacked upward in steps of 12,
 * so the last one sits at y -4. Joining the lines restores the full text, and a message set
 * directly on the HUD stays on one line.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static start.Start.*;

import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ActionBarTest {
    @Test
    void longResultsWrapIntoCentredLinesEndingAtTheirY() {
        var start = new Start(220);
        // The hand is empty, so this select only confirms the area and gives a one-line
        // distributed_none message.
        start.select(FURNACE, SMOKER);
        assertEquals(1, start.actionBar().size());
        start.hold(0, RAW_IRON, 10);
        start.hold(1, COAL, 10);
        start.press("bulk", null);
        start.button("bulk.furnacedistributor.slot", 0).onPress();
        start.button("bulk.furnacedistributor.slot", 1).onPress();
        start.button("bulk.furnacedistributor.confirm", -1).onPress();
        var lines = start.actionBar();
        assertTrue(lines.size() > 1);
        var text = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            var line = lines.get(i);
            int width = line.text().length() * 6;
            assertTrue(width <= 180);
            assertEquals(-width / 2, line.x());
            assertEquals(-4 - (lines.size() - 1 - i) * 12, line.y());
            text.append(i == 0 ? "" : " ").append(line.text());
        }
        assertEquals("Distributed 10 Raw Iron, 10 Coal into 3 furnaces", text.toString());
        start.mc.gui.hud.setOverlayMessage(Component.literal("Some other message that is wider than the screen allows"));
        assertEquals(1, start.actionBar().size());
    }
}
