/*
 * Client request to distribute into the area between two positions. The server runs
 * DistributionManager.distribute for the sending player without a slot bitset.
 */
package com.fenvaza.furnacedistributor.network;

import com.fenvaza.furnacedistributor.logic.DistributionManager;

import dev.architectury.networking.NetworkManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public record DistributePacket(BlockPos pos1, BlockPos pos2) implements CustomPacketPayload {
    public static final Type<DistributePacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("furnacedistributor", "distribute"));

    /**
     * The two positions are written in order, pos1 then pos2, and read back in the same order into
     * the record constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DistributePacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, DistributePacket::pos1,
            BlockPos.STREAM_CODEC, DistributePacket::pos2,
            DistributePacket::new
    );

    @Override
    public Type<DistributePacket> type() {
        return TYPE;
    }

    public static void handle(DistributePacket packet, NetworkManager.PacketContext context) {
        // Packets arriving without a server player are ignored.
        if (context.getPlayer() instanceof ServerPlayer player) {
            DistributionManager.distribute(player, packet.pos1(), packet.pos2());
        }
    }
}
