// Stand-in for Create's armour materials.
package com.simibubi.create;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorMaterial;

public class AllArmorMaterials {
	/**
	 * A direct holder of a blank material here, not Create's registered copper.
	 */
	public static final Holder<ArmorMaterial> COPPER = Holder.direct(new ArmorMaterial());
}
