// Stand-in for Minecraft's packet buffer: written, then read back in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {
    /**
     * The size is fixed at 4096 bytes, so larger writes throw, while the game's buffer grows.
     */
    private final ByteBuffer out = ByteBuffer.allocate(4096);
    private ByteBuffer in;

    /**
     * The read view is taken at the first read, so bytes written after it are never seen.
     */
    private ByteBuffer in() { return in == null ? in = out.duplicate().flip() : in; }

    public void writeLong(long value) { out.putLong(value); }

    public long readLong() { return in().getLong(); }

    public void writeBlockPos(BlockPos pos) { out.putInt(pos.getX()).putInt(pos.getY()).putInt(pos.getZ()); }

    public BlockPos readBlockPos() { return new BlockPos(in().getInt(), in().getInt(), in().getInt()); }

    public void writeUtf(String text, int maxLength) {
        if (text.length() > maxLength) throw new IllegalArgumentException("String too long");
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.putInt(bytes.length).put(bytes);
    }

    public String readUtf(int maxLength) {
        byte[] bytes = new byte[in().getInt()];
        in().get(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > maxLength) throw new IllegalArgumentException("String too long");
        return text;
    }
}
