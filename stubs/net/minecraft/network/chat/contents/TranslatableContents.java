// Stand-in for Minecraft's translated text: the loaded mods' en_us.json, each %s filled from the arguments.
package net.minecraft.network.chat.contents;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import com.google.gson.Gson;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public record TranslatableContents(String getKey, Object[] getArgs) implements ComponentContents {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Map<String, String> language;

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        var loader = TranslatableContents.class.getClassLoader();
        try {
            for (var toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                var mods = MOD_ID.matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
                while (mods.find()) {
                    var lang = loader.getResourceAsStream("assets/" + mods.group(1) + "/lang/en_us.json");
                    if (lang != null) language.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return language;
    }

    @Override
    public <T> Optional<T> visit(FormattedText.StyledContentConsumer<T> consumer, Style style) {
        // Only a bare %s is filled, in order, unlike Minecraft, which also reads %1$s positions
        // and %% escapes; here those stay as text.
        String[] parts = language().getOrDefault(getKey, getKey).split("%s", -1);
        for (int i = 0; i < parts.length; i++) {
            Optional<T> result = parts[i].isEmpty() ? Optional.empty() : consumer.accept(style, parts[i]);
            if (result.isEmpty() && i + 1 < parts.length) {
                result = getArgs[i] instanceof Component component ? component.visit(consumer, style) : consumer.accept(style, String.valueOf(getArgs[i]));
            }
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }
}
