// Stand-in for Minecraft's Item: a named kind of item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
    private final String name;
    public int maxStackSize = 64;
    /** What stays when it is used up, such as a bucket, or null. */
    public Item craftingRemainder;

    public Item(String name) { this.name = name; }

    public Component getName() { return Component.literal(name); }
}
