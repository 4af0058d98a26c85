// Stand-in for Minecraft's GuiGraphicsExtractor: knows the gui width and records the text drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final int guiWidth;
    public final List<Text> drawn = new ArrayList<>();

    public GuiGraphicsExtractor(int guiWidth) { this.guiWidth = guiWidth; }

    public int guiWidth() { return guiWidth; }

    public void textWithBackdrop(Font font, Component text, int x, int y, int width, int color) {
        drawn.add(new Text(x, y, text.getString()));
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        drawn.add(new Text(x - font.width(text) / 2, y, text.getString()));
    }

    public void textWithWordWrap(Font font, Component text, int x, int y, int width, int color) {
        for (var line : font.split(text, width)) {
            drawn.add(new Text(x, y, line.getString()));
            y += 9;
        }
    }

    /**
     * Fills, items, decorations and tooltips are ignored here, while the game draws them, so only
     * the drawn text can be checked.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {}

    public void item(ItemStack stack, int x, int y) {}

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {}

    public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {}

    public record Text(int x, int y, String text) {}
}
