/*
 * Client request to collect from the area between two positions. The server hands it to
 * CollectionManager.collect for the sending player.
 */
package com.fenvaza.furnacedistributor.network;

import com.fenvaza.furnacedistributor.logic.CollectionManager;

import dev.architectury.networking.NetworkManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public record CollectPacket(BlockPos pos1, BlockPos pos2) implements CustomPacketPayload {
    public static final Type<CollectPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("furnacedistributor", "collect"));

    /**
     * The two positions are encoded in order, pos1 then pos2, and decoded back in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CollectPacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, CollectPacket::pos1,
            BlockPos.STREAM_CODEC, CollectPacket::pos2,
            CollectPacket::new
    );

    @Override
    public Type<CollectPacket> type() {
        return TYPE;
    }

    public static void handle(CollectPacket packet, NetworkManager.PacketContext context) {
        // Packets arriving without a server player are dropped silently.
        if (context.getPlayer() instanceof ServerPlayer player) {
            CollectionManager.collect(player, packet.pos1(), packet.pos2());
        }
    }
}
