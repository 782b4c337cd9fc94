// Stand-in for Create's backtank helpers, over the air of the backtank worn on the chest.
package com.simibubi.create.content.equipment.armor;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class BacktankUtil {
	private static int air(LivingEntity entity) {
		ItemStack tank = entity == null ? ItemStack.EMPTY : entity.getItemBySlot(EquipmentSlot.CHEST);
		return tank.getItem() instanceof BacktankItem ? tank.getOrDefault(BacktankItem.AIR, 0) : -1;
	}

	public static int maxAirWithoutEnchants() { return BacktankItem.MAX_AIR; }

	public static boolean canAbsorbDamage(LivingEntity entity, int usesPerTank) {
		int air = air(entity);
		if (air > 0)
			entity.getItemBySlot(EquipmentSlot.CHEST).set(BacktankItem.AIR, Math.max(0, air - maxAirWithoutEnchants() / usesPerTank));
		return air > 0;
	}

	/**
	 * This ignores the stack and the cost, unlike Create, and reads only the client player's chest
	 * slot.
	 */
	public static boolean isBarVisible(ItemStack stack, int cost) { return air(Minecraft.getInstance().player) >= 0; }
	public static int getBarWidth(ItemStack stack, int cost) { return Math.round(13F * air(Minecraft.getInstance().player) / BacktankItem.MAX_AIR); }
	public static int getBarColor(ItemStack stack, int cost) { return 0xEFEFEF; }
}
