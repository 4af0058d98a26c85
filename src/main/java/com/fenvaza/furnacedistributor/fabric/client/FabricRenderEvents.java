/*
 * Connects RenderHandler to Fabric's client level rendering by registering one listener for the
 * end of extraction and another for collecting submits, both given the same level state.
 */
package com.fenvaza.furnacedistributor.fabric.client;

import com.fenvaza.furnacedistributor.client.RenderHandler;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelExtractionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;

public final class FabricRenderEvents {

    public static void register() {
        // Hooked to the end of extraction, so RenderHandler gets the camera and its cull frustum.
        LevelExtractionEvents.END_EXTRACTION.register(context ->
                RenderHandler.extract(
                        context.camera(),
                        context.levelState(),
                        context.camera().getCullFrustum()
                )
        );

        LevelRenderEvents.COLLECT_SUBMITS.register(context ->
                RenderHandler.submit(
                        context.levelState(),
                        context.submitNodeCollector()
                )
        );
    }

    /**
     * Private constructor prevents instances, since only the static register method is used.
     */
    private FabricRenderEvents() {}
}
