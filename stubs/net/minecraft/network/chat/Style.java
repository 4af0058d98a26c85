// Stand-in for Minecraft's Style: a colour, or none to take the parent's.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color) {
    public static final Style EMPTY = new Style(null);

    public Style applyTo(Style parent) { return color == null ? parent : this; }
}
