// Stand-in for Minecraft's container menu: the menu a player has open.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {}
