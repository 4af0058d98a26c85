// Stand-in for Iron Furnaces' Smoking augment item.
package ironfurnaces.items.augments;

import net.minecraft.world.item.Item;

public class ItemAugmentSmoking extends Item {
    public ItemAugmentSmoking() { super("Smoking Augment"); }
}
