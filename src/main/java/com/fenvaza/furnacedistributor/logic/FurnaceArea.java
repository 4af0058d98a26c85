/*
 * Turns two corners into an inclusive min/max box. It answers the size, reach, chunk-loading and
 * position queries used by both the client preview and the server checks.
 */
package com.fenvaza.furnacedistributor.logic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** The box between two corner blocks, both included. */
public record FurnaceArea(BlockPos min, BlockPos max) {
    /** Larger areas are refused on both sides. */
    public static final int MAX_BLOCKS = 4096;

    public static FurnaceArea bounds(BlockPos first, BlockPos second) {
        return new FurnaceArea(
                new BlockPos(Math.min(first.getX(), second.getX()), Math.min(first.getY(), second.getY()), Math.min(first.getZ(), second.getZ())),
                new BlockPos(Math.max(first.getX(), second.getX()), Math.max(first.getY(), second.getY()), Math.max(first.getZ(), second.getZ())));
    }

    public long blocks() {
        // The cast makes the multiplication long, so the product of three extents does not
        // overflow int. For example, corners 0,0,0 and 15,15,15 give 16*16*16 = 4096, exactly
        // MAX_BLOCKS.
        return (long) (max.getX() - min.getX() + 1) * (max.getY() - min.getY() + 1) * (max.getZ() - min.getZ() + 1);
    }

    /** Whether the block of the area nearest to the point lies within distance of it. */
    public boolean isWithinDistance(double x, double y, double z, double distance) {
        // Each axis is clamped to the box's faces, with the upper face at max+1 so the whole last
        // block is covered, which gives the nearest point. A point inside the box gives zero.
        double dx = x - Math.clamp(x, min.getX(), max.getX() + 1.0);
        double dy = y - Math.clamp(y, min.getY(), max.getY() + 1.0);
        double dz = z - Math.clamp(z, min.getZ(), max.getZ() + 1.0);
        return dx * dx + dy * dy + dz * dz <= distance * distance;
    }

    public boolean isLoaded(Level level) {
        // >> 4 turns block coordinates into chunk coordinates, flooring negatives: -1 maps to
        // chunk -1 and 16 to chunk 1.
        for (int x = min.getX() >> 4; x <= max.getX() >> 4; x++) {
            for (int z = min.getZ() >> 4; z <= max.getZ() >> 4; z++) {
                if (!level.hasChunk(x, z)) return false;
            }
        }
        return true;
    }

    public List<BlockPos> positions() {
        var positions = new ArrayList<BlockPos>();
        for (int x = min.getX(); x <= max.getX(); x++) {
            for (int y = min.getY(); y <= max.getY(); y++) {
                // The order is x outermost and z innermost. The list holds blocks() entries, so
                // callers must reject large boxes first.
                for (int z = min.getZ(); z <= max.getZ(); z++) positions.add(new BlockPos(x, y, z));
            }
        }
        return positions;
    }
}
