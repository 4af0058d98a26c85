/*
 * Carries a bulk distribution request from client to server, made of two corner positions, a slot
 * bitset and a dimension id. The server passes it to DistributionManager.distributeBulk for the
 * sending player.
 */
package com.fenvaza.furnacedistributor.network;

import com.fenvaza.furnacedistributor.logic.DistributionManager;
import com.fenvaza.furnacedistributor.logic.InventorySelection;

import dev.architectury.networking.NetworkManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public record BulkDistributePacket(BlockPos pos1, BlockPos pos2, long slots, Identifier dimension) implements CustomPacketPayload {
    public static final Type<BulkDistributePacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("furnacedistributor", "bulk_distribute"));
    public static final StreamCodec<RegistryFriendlyByteBuf, BulkDistributePacket> STREAM_CODEC = StreamCodec.of(
            (buffer, packet) -> {
                // The bitset is validated on encoding as well, so an invalid value fails on the
                // sending side instead of reaching the server.
                validate(packet.slots());
                buffer.writeBlockPos(packet.pos1());
                buffer.writeBlockPos(packet.pos2());
                buffer.writeLong(packet.slots());
                // The dimension is written as its string form with a 256-character cap, and the
                // reader uses the same cap.
                buffer.writeUtf(packet.dimension().toString(), 256);
            },
            buffer -> {
                BlockPos first = buffer.readBlockPos();
                BlockPos second = buffer.readBlockPos();
                long slots = buffer.readLong();
                // Validation happens before the dimension is parsed; the thrown
                // IllegalArgumentException aborts decoding of the packet.
                validate(slots);
                return new BulkDistributePacket(first, second, slots, Identifier.parse(buffer.readUtf(256)));
            }
    );

    private static void validate(long slots) {
        if (!InventorySelection.valid(slots, InventorySelection.SLOTS)) {
            throw new IllegalArgumentException("Invalid bulk inventory slot bitset");
        }
    }

    @Override
    public Type<BulkDistributePacket> type() {
        return TYPE;
    }

    public static void handle(BulkDistributePacket packet, NetworkManager.PacketContext context) {
        // Only a server-side player triggers distribution; any other context is ignored.
        if (context.getPlayer() instanceof ServerPlayer player) {
            DistributionManager.distributeBulk(player, packet.pos1(), packet.pos2(), packet.slots(), packet.dimension());
        }
    }
}
