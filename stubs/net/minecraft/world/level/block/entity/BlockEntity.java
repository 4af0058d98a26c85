// Stand-in for Minecraft's BlockEntity: placed in a level at a position until removed.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockEntity {
    public Level level;
    public BlockPos worldPosition;
    private boolean removed;

    public Level getLevel() { return level; }

    public BlockPos getBlockPos() { return worldPosition; }

    public boolean isRemoved() { return removed; }

    public void setRemoved() { removed = true; }

    public void setChanged() {}
}
