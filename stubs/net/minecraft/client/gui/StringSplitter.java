// Stand-in for Minecraft's StringSplitter: breaks styled text into lines at spaces.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter {
    private final Font font;

    public StringSplitter(Font font) { this.font = font; }

    public List<FormattedText> splitLines(FormattedText text, int width, Style style) {
        var segments = new ArrayList<Map.Entry<Style, String>>();
        text.visit((segmentStyle, segment) -> {
            segments.add(Map.entry(segmentStyle, segment));
            return Optional.empty();
        }, style);
        String plain = text.getString();
        var lines = new ArrayList<FormattedText>();
        for (int start = 0, end; start < plain.length(); start = end + 1) {
            end = space(plain, start + 1);
            // A word wider than the limit stays whole on an over-long line here, where the game's
            // splitter breaks it mid-word.
            for (int next; end < plain.length(); end = next) {
                next = space(plain, end + 1);
                if (font.width(Component.literal(plain.substring(start, next))) > width) break;
            }
            // The line takes its part of each styled segment; the space it broke at is dropped.
            var line = Component.empty();
            int at = 0;
            for (var segment : segments) {
                int from = Math.max(start, at) - at, to = Math.min(end, at + segment.getValue().length()) - at;
                if (from < to) line.append(Component.literal(segment.getValue().substring(from, to)).setStyle(segment.getKey()));
                at += segment.getValue().length();
            }
            lines.add(line);
        }
        return lines;
    }

    private static int space(String text, int from) {
        int at = text.indexOf(' ', from);
        return at < 0 ? text.length() : at;
    }
}
