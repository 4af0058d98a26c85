// Stand-in for Minecraft's smoker entity.
package net.minecraft.world.level.block.entity;

public class SmokerBlockEntity extends AbstractFurnaceBlockEntity {}
