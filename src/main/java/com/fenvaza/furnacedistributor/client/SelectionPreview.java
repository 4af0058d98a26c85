package com.fenvaza.furnacedistributor.client;

import com.fenvaza.furnacedistributor.feedback.PlayerFeedback;
import com.fenvaza.furnacedistributor.furnace.FurnaceAccessRegistry;
import com.fenvaza.furnacedistributor.logic.FurnaceArea;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

/** Client-side check of an area before anything is sent. */
public final class SelectionPreview {
    /** The furnaces counted in the area, or -1 once the player was told that it is too large. */
    public static int validate(Minecraft mc, BlockPos first, BlockPos second) {
        var area = FurnaceArea.bounds(first, second);
        if (area.blocks() > FurnaceArea.MAX_BLOCKS) {
            PlayerFeedback.actionBar(mc.player, Component.translatable("message.furnacedistributor.area_too_large", FurnaceArea.MAX_BLOCKS));
            return -1;
        }
        int count = 0;
        for (var pos : area.positions()) {
            if (FurnaceAccessRegistry.isFurnace(mc.level, pos)) count++;
        }
        return count;
    }

    private SelectionPreview() {}
}
