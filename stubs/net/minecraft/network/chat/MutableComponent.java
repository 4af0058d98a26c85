// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    public MutableComponent(ComponentContents contents) { this.contents = contents; }

    @Override public ComponentContents getContents() { return contents; }

    @Override public Style getStyle() { return style; }

    @Override public List<Component> getSiblings() { return siblings; }

    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    public MutableComponent setStyle(Style style) { this.style = style; return this; }

    /**
     * Replaces the whole style with one holding only this colour, unlike Minecraft, which applies
     * the formatting onto the current style.
     */
    public MutableComponent withStyle(ChatFormatting color) { return setStyle(new Style(color)); }
}
