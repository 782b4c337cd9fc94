// Stand-in for Minecraft's container helpers.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		// Drops one entity with the whole stack, while Minecraft splits it into random chunks and
		// scatters them.
		if (!stack.isEmpty())
			level.addFreshEntity(new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.split(stack.getCount())));
	}
}
