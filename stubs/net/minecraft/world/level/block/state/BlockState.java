// Stand-in for Minecraft's BlockState: a block, and whether it holds a block entity.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, boolean hasBlockEntity) {}
