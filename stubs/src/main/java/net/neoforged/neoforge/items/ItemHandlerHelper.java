// Stand-in for NeoForge's item handler helpers.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {

	public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
		for (int slot = 0; slot < dest.getSlots() && !stack.isEmpty(); slot++)
			stack = dest.insertItem(slot, stack, simulate);
		return stack;
	}

	public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
		return !a.isEmpty() && ItemStack.isSameItemSameComponents(a, b) && a.isStackable();
	}

	/**
	 * No pickup sound is played here, unlike NeoForge.
	 */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		ItemStack remainder = stack.copy();
		player.getInventory().add(remainder);
		if (!remainder.isEmpty() && !player.level().isClientSide)
			player.drop(remainder, false);
	}
}
