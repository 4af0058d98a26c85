// Stand-in for Minecraft's FormattedText: text visited as styled segments.
package net.minecraft.network.chat;

import java.util.Optional;

public interface FormattedText {
    <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style);

    default String getString() {
        var text = new StringBuilder();
        visit((style, segment) -> { text.append(segment); return Optional.empty(); }, Style.EMPTY);
        return text.toString();
    }

    interface StyledContentConsumer<T> {
        Optional<T> accept(Style style, String text);
    }
}
