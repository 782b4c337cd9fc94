// Stand-in for Minecraft's player inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	public int selected;
	public Inventory(Player player) {}
	public ItemStack getSelected() { return items.get(selected); }

	public boolean add(ItemStack stack) {
		int before = stack.getCount();
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
				ItemStack existing = items.get(slot);
				if (pass == 0 && !existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
					int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
					existing.grow(moved);
					stack.shrink(moved);
				} else if (pass == 1 && existing.isEmpty()) {
					items.set(slot, stack.split(stack.getMaxStackSize()));
				}
			}
		}
		return stack.getCount() < before;
	}

	/**
	 * Counts only the 36 main slots, whereas Minecraft's countItem also counts armour and offhand.
	 */
	public int countItem(net.minecraft.world.item.Item item) {
		return items.stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
	}
}
