/*
 * Registers receivers for the three client-to-server payloads, each with its codec and handler,
 * and offers one send method per payload. FurnaceDistributor.init calls register() in every
 * environment, before the client-only key handling is set up.
 */
package com.fenvaza.furnacedistributor.network;

import dev.architectury.networking.NetworkManager;

/** Registers the client-to-server payloads and sends them. */
public final class ModNetworking {
    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, DistributePacket.TYPE, DistributePacket.STREAM_CODEC, DistributePacket::handle);
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, BulkDistributePacket.TYPE, BulkDistributePacket.STREAM_CODEC, BulkDistributePacket::handle);
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, CollectPacket.TYPE, CollectPacket.STREAM_CODEC, CollectPacket::handle);
    }

    public static void sendDistribute(DistributePacket packet) {
        NetworkManager.sendToServer(packet);
    }

    public static void sendBulk(BulkDistributePacket packet) {
        NetworkManager.sendToServer(packet);
    }

    public static void sendCollect(CollectPacket packet) {
        NetworkManager.sendToServer(packet);
    }

    private ModNetworking() {}
}
