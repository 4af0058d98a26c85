// Stand-in for Architectury's Platform: answers from the mods and side the host has loaded.
package dev.architectury.platform;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import dev.architectury.utils.Env;

public final class Platform {
    public static final Set<String> MODS = new HashSet<>();
    public static Env environment = Env.CLIENT;

    public static boolean isModLoaded(String id) { return MODS.contains(id); }

    public static Env getEnvironment() { return environment; }

    public static Path getConfigFolder() { return Path.of("run", "config"); }
}
