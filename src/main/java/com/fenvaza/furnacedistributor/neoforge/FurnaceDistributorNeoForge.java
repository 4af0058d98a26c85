/*
 * NeoForge entry point for the furnacedistributor mod: it registers Iron Furnaces support only
 * when that mod is loaded, then runs the shared initialisation.
 */
package com.fenvaza.furnacedistributor.neoforge;

import com.fenvaza.furnacedistributor.FurnaceDistributor;
import com.fenvaza.furnacedistributor.neoforge.compat.IronFurnacesIntegration;

import dev.architectury.platform.Platform;

import net.neoforged.fml.common.Mod;

@Mod("furnacedistributor")
public final class FurnaceDistributorNeoForge {
    public FurnaceDistributorNeoForge() {
        if (Platform.isModLoaded("ironfurnaces")) {
            IronFurnacesIntegration.register();
        }
        FurnaceDistributor.init();
    }
}
