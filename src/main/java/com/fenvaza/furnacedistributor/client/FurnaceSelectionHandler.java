/*
 * Turns presses of three client keys into actions, polled once per client tick. The select key
 * picks two corner blocks over two presses, checks the box locally and asks the server to
 * distribute the held stack into it. The bulk key opens the bulk screen, and the collect key sends
 * a collect request for the last confirmed box. firstPos holds the pending corner between presses,
 * and confirmedFirst/confirmedSecond keep the last box that passed the check for collect and for
 * callers of the getters.
 */
package com.fenvaza.furnacedistributor.client;

import com.fenvaza.furnacedistributor.feedback.PlayerFeedback;
import com.fenvaza.furnacedistributor.network.CollectPacket;
import com.fenvaza.furnacedistributor.network.DistributePacket;
import com.fenvaza.furnacedistributor.network.ModNetworking;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** The mod's keys, and the last confirmed area. */
public final class FurnaceSelectionHandler {
    // GLFW key codes of V, B and N.
    private static final KeyMapping SELECT = new KeyMapping("key.furnacedistributor.select", 86, KeyMapping.Category.MISC);
    private static final KeyMapping BULK = new KeyMapping("key.furnacedistributor.bulk", 66, KeyMapping.Category.MISC);
    private static final KeyMapping COLLECT = new KeyMapping("key.furnacedistributor.collect", 78, KeyMapping.Category.MISC);
    /**
     * Non-null only between the first and second select press; isInSelectionMode reports exactly
     * this.
     */
    private static BlockPos firstPos;
    private static BlockPos confirmedFirst;
    private static BlockPos confirmedSecond;

    public static void register() {
        KeyMappingRegistry.register(SELECT);
        KeyMappingRegistry.register(BULK);
        KeyMappingRegistry.register(COLLECT);
        // Keys are read in the post-tick callback, and each while loop in tick drains every click
        // queued since the previous tick.
        ClientTickEvent.CLIENT_POST.register(FurnaceSelectionHandler::tick);
    }

    private static void tick(Minecraft mc) {
        // Without a player, no queued click is consumed in this tick.
        if (mc.player == null) return;
        while (SELECT.consumeClick()) select(mc);
        while (BULK.consumeClick()) BulkDistributionScreen.open(mc);
        while (COLLECT.consumeClick()) {
            if (hasConfirmedArea()) {
                ModNetworking.sendCollect(new CollectPacket(confirmedFirst, confirmedSecond));
            } else {
                PlayerFeedback.actionBar(mc.player, Component.translatable("message.furnacedistributor.no_saved_area").withStyle(ChatFormatting.YELLOW));
            }
        }
    }

    private static void select(Minecraft mc) {
        // Looking at no block leaves selection mode; a first corner starts it.
        if (!(mc.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) {
            firstPos = null;
            return;
        }
        BlockPos pos = hit.getBlockPos().immutable();
        // The second corner may be the same block as the first, which gives a one-block area.
        if (firstPos == null) {
            firstPos = pos;
            return;
        }
        BlockPos first = firstPos;
        // Cleared before validation, so a too-large or empty box still ends selection mode and the
        // next press starts a new pair.
        firstPos = null;
        int count = SelectionPreview.validate(mc, first, pos);
        if (count == 0) PlayerFeedback.actionBar(mc.player, Component.translatable("message.furnacedistributor.no_furnaces"));
        // -1 means the box was too large and the player was already told. Both that case and zero
        // furnaces keep the previously confirmed area unchanged.
        if (count <= 0) return;
        confirmedFirst = first;
        confirmedSecond = pos;
        // The server repeats the size check and adds distance, loading and access checks in
        // DistributionManager.furnaces. The client count only gives early feedback.
        ModNetworking.sendDistribute(new DistributePacket(first, pos));
    }

    public static boolean hasConfirmedArea() {
        return confirmedFirst != null;
    }

    public static boolean isInSelectionMode() {
        return firstPos != null;
    }

    public static BlockPos getLastConfirmedFirstPos() {
        return confirmedFirst;
    }

    public static BlockPos getLastConfirmedSecondPos() {
        return confirmedSecond;
    }

    private FurnaceSelectionHandler() {}
}
