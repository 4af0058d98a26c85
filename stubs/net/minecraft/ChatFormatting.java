// Stand-in for Minecraft's ChatFormatting: the colour used here.
package net.minecraft;

public enum ChatFormatting { YELLOW }
