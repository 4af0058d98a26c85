/*
 * Empties the output of each usable furnace in the box into the player's inventory and reports the
 * totals. It reuses DistributionManager.furnaces for the size, distance, loading and access
 * checks. Experience is awarded only for furnaces that gave at least one item, and a full
 * inventory takes priority over the counts in the message.
 */
package com.fenvaza.furnacedistributor.logic;

import com.fenvaza.furnacedistributor.feedback.PlayerFeedback;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Moves the outputs of an area's furnaces into the player's inventory. */
public final class CollectionManager {
    public static void collect(ServerPlayer player, BlockPos pos1, BlockPos pos2) {
        var furnaces = DistributionManager.furnaces(player, pos1, pos2);
        if (furnaces == null) return;
        int items = 0;
        int from = 0;
        boolean remaining = false;
        for (var target : furnaces) {
            var collected = FurnaceTransfer.collect(target, player.getInventory());
            // Accumulated before the zero-count skip, so a furnace that moved nothing because the
            // inventory was full still yields the inventory-full message.
            remaining |= collected.remaining();
            if (collected.count() == 0) continue;
            items += collected.count();
            from++;
            target.access().awardExperience(target.entity(), player);
        }
        PlayerFeedback.actionBar(player, remaining
                ? Component.translatable("message.furnacedistributor.collected_inventory_full", items, from)
                : items == 0 ? Component.translatable("message.furnacedistributor.nothing_to_collect")
                : Component.translatable("message.furnacedistributor.collected", items, from));
    }

    private CollectionManager() {}
}
