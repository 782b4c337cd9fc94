// Stand-in for Minecraft's armour item.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
	/**
	 * Material and type are dropped here; Minecraft's armour keeps them for defence and
	 * durability.
	 */
	public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
		super(properties.stacksTo(1));
	}

	public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
