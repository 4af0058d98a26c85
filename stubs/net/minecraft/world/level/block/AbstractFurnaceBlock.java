// Stand-in for Minecraft's furnace, blast furnace and smoker blocks.
package net.minecraft.world.level.block;

public class AbstractFurnaceBlock extends Block {}
