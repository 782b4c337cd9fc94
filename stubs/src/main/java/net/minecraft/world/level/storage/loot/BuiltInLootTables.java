// Stand-in for Minecraft's built-in loot table keys.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class BuiltInLootTables {
	public static final ResourceKey<LootTable> FISHING_FISH = fishing("fish"), FISHING_JUNK = fishing("junk"), FISHING_TREASURE = fishing("treasure");

	private static ResourceKey<LootTable> fishing(String name) {
		return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("gameplay/fishing/" + name));
	}
}
