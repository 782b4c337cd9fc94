// Stand-in for Minecraft's loot context parameters.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class LootContextParams<T> {
	public static final LootContextParams<Vec3> ORIGIN = new LootContextParams<>();
	public static final LootContextParams<ItemStack> TOOL = new LootContextParams<>();
	public static final LootContextParams<Entity> THIS_ENTITY = new LootContextParams<>();
}
