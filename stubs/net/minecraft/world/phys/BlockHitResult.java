// Stand-in for Minecraft's BlockHitResult: a looked-at block, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(BlockPos pos) {
        super(pos == null ? Type.MISS : Type.BLOCK);
        this.pos = pos;
    }

    public BlockPos getBlockPos() { return pos; }
}
