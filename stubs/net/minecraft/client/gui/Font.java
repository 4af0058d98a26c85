// Stand-in for Minecraft's Font: every character 6 pixels wide.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class Font {
    /**
     * Every character is 6 wide here, unlike the game's widths for each glyph.
     */
    public int width(FormattedText text) { return text.getString().length() * 6; }

    public StringSplitter getSplitter() { return new StringSplitter(this); }

    public List<FormattedText> split(FormattedText text, int width) { return getSplitter().splitLines(text, width, Style.EMPTY); }
}
