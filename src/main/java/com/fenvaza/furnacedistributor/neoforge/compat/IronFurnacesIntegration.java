/*
 * Registers an Iron Furnaces access object with the shared furnace access registry; the class
 * holds only this static hook.
 */
package com.fenvaza.furnacedistributor.neoforge.compat;

import com.fenvaza.furnacedistributor.furnace.FurnaceAccessRegistry;

public final class IronFurnacesIntegration {
    public static void register() {
        FurnaceAccessRegistry.register(new IronFurnacesAccess());
    }

    private IronFurnacesIntegration() {
    }
}
