package com.fenvaza.furnacedistributor;

import com.fenvaza.furnacedistributor.client.FurnaceSelectionHandler;
import com.fenvaza.furnacedistributor.network.ModNetworking;

import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

/** Common start of the mod, called once by each loader's entry point. */
public final class FurnaceDistributor {
    public static void init() {
        ModNetworking.register();
        // Key mappings and the tick listener exist only on the client.
        if (Platform.getEnvironment() == Env.CLIENT) {
            FurnaceSelectionHandler.register();
        }
    }

    private FurnaceDistributor() {}
}
