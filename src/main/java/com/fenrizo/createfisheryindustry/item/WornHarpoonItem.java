/*
 * A harpoon item with no behaviour beyond the base item's, set up only by its properties.
 */
package com.fenrizo.createfisheryindustry.item;

import net.minecraft.world.item.Item;

public class WornHarpoonItem extends Item
{
    public WornHarpoonItem(Item.Properties properties)
    {
        super(properties);
    }
}
