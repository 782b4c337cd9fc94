// Stand-in for Minecraft's loot context parameter sets.
package net.minecraft.world.level.storage.loot.parameters;

public enum LootContextParamSets {
	FISHING, ENTITY
}
