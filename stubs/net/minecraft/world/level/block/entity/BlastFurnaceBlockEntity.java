// Stand-in for Minecraft's blast furnace entity.
package net.minecraft.world.level.block.entity;

public class BlastFurnaceBlockEntity extends AbstractFurnaceBlockEntity {}
