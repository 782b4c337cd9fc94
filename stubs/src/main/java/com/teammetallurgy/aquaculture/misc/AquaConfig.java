// Stand-in for Aquaculture's config.
package com.teammetallurgy.aquaculture.misc;

import net.neoforged.neoforge.common.ModConfigSpec;

public class AquaConfig {
	/**
	 * This builder is never built into a spec here, unlike in Aquaculture.
	 */
	public static final NeptuniumOptions NEPTUNIUM_OPTIONS = new NeptuniumOptions(new ModConfigSpec.Builder());

	public static class NeptuniumOptions {
		public final ModConfigSpec.BooleanValue addNeptunesBountyToLoot;
		public final ModConfigSpec.IntValue neptuniumLootRarity;

		NeptuniumOptions(ModConfigSpec.Builder builder) {
			addNeptunesBountyToLoot = builder.define("addNeptunesBountyToLoot", true);
			neptuniumLootRarity = builder.defineInRange("neptuniumLootRarity", 10, 0, 100);
		}
	}
}
