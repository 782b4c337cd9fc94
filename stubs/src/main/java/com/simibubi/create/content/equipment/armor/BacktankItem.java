// Stand-in for Create's backtank.
package com.simibubi.create.content.equipment.armor;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;

public class BacktankItem extends Item {
	public static final DataComponentType<Integer> AIR = new DataComponentType<>("backtank_air");
	/**
	 * This is fixed here, while Create takes the backtank capacity from its server config.
	 */
	public static final int MAX_AIR = 900;
	public BacktankItem(Properties properties) { super(properties.stacksTo(1)); }
}
