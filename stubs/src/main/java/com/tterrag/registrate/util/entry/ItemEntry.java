// Stand-in for Registrate's item entry.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * No asStack or is helpers here.
 */
public class ItemEntry<T extends Item> extends RegistryEntry<Item, T> {
	public ItemEntry(ResourceLocation id) { super(id); }
}
