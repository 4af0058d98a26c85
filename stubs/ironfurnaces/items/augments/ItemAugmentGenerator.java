// Stand-in for Iron Furnaces' Generator augment item.
package ironfurnaces.items.augments;

import net.minecraft.world.item.Item;

public class ItemAugmentGenerator extends Item {
    public ItemAugmentGenerator() { super("Generator Augment"); }
}
