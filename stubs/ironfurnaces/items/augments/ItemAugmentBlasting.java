// Stand-in for Iron Furnaces' Blasting augment item.
package ironfurnaces.items.augments;

import net.minecraft.world.item.Item;

public class ItemAugmentBlasting extends Item {
    public ItemAugmentBlasting() { super("Blasting Augment"); }
}
