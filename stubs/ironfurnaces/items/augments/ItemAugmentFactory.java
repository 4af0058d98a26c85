// Stand-in for Iron Furnaces' Factory augment item.
package ironfurnaces.items.augments;

import net.minecraft.world.item.Item;

public class ItemAugmentFactory extends Item {
    public ItemAugmentFactory() { super("Factory Augment"); }
}
