// Stand-in for Architectury's NetworkManager: a payload sent to the server goes through its codec
// into bytes and back, then to its receiver with the integrated server's player.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public final class NetworkManager {
    private static final Map<CustomPacketPayload.Type<?>, Receiver<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.put(type, new Receiver<>(codec, receiver));
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToServer(T payload) {
        var receiver = (Receiver<T>) RECEIVERS.get(payload.type());
        var buffer = new RegistryFriendlyByteBuf();
        receiver.codec().encode(buffer, payload);
        // The receiver runs at once on the calling thread with the integrated server's player,
        // while Architectury sends the payload over the connection.
        receiver.receiver().receive(receiver.codec().decode(buffer), () -> Minecraft.getInstance().integratedPlayer);
    }

    private record Receiver<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {}

    public enum Side { C2S }

    public interface PacketContext {
        Player getPlayer();
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }
}
