// Stand-in for Minecraft's Component: styled contents followed by siblings.
package net.minecraft.network.chat;

import java.util.Optional;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component extends FormattedText {
    ComponentContents getContents();

    Style getStyle();

    java.util.List<Component> getSiblings();

    @Override
    default <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style) {
        Style merged = getStyle().applyTo(style);
        Optional<T> result = getContents().visit(consumer, merged);
        for (var sibling : getSiblings()) {
            if (result.isPresent()) break;
            result = sibling.visit(consumer, merged);
        }
        return result;
    }

    static MutableComponent empty() { return literal(""); }

    static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents(text)); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
}
