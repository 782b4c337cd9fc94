// Stand-in for Create's armour item.
package com.simibubi.create.content.equipment.armor;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class BaseArmorItem extends ArmorItem {
	/**
	 * textureLoc is ignored here, while Create uses it for the armour texture.
	 */
	public BaseArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties, ResourceLocation textureLoc) {
		super(material, type, properties);
	}
}
