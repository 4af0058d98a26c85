/*
 * Loads the client settings lazily on the first get() from a properties file in the loader's
 * config folder and caches them for the session. If the file is absent, it is first written with
 * enableUiAnimations=true. Any I/O failure leaves the default values in the returned object.
 */
package com.fenvaza.furnacedistributor.client;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/** Client settings, read once from the config folder; a missing file is written with the defaults. */
public final class ClientConfig {
    private static ClientConfig instance;

    public boolean enableUiAnimations = true;

    /**
     * synchronized, so two threads racing on the first call still load the file only once; later
     * calls return the cached instance without reading the file again.
     */
    public static synchronized ClientConfig get() {
        if (instance == null) instance = load(Platform.getConfigFolder().resolve("furnacedistributor-client.properties"));
        return instance;
    }

    private static ClientConfig load(Path file) {
        var config = new ClientConfig();
        var properties = new Properties();
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, "enableUiAnimations=true\n");
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            }
            // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
            // value turns animations off, while a missing key falls back to true.
            config.enableUiAnimations = Boolean.parseBoolean(properties.getProperty("enableUiAnimations", "true"));
        } catch (IOException e) {
            // Unreadable or unwritable settings leave the defaults in force.
        }
        return config;
    }

    private ClientConfig() {}
}
