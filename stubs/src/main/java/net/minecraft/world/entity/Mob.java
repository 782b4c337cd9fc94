// Stand-in for Minecraft's mob.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

public class Mob extends LivingEntity {
	public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	/**
	 * Ignores Minecraft's per-mob loot table override.
	 */
	public ResourceKey<LootTable> getLootTable() { return getType().getDefaultLootTable(); }
}
