// Stand-in for Minecraft's loot parameters.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.*;

public record LootParams(ServerLevel getLevel, float getLuck) {
	public static class Builder {
		private final ServerLevel level;
		private float luck;
		public Builder(ServerLevel level) { this.level = level; }
		/**
		 * The value is dropped and create never checks the set; Minecraft keeps parameters and
		 * rejects a set's missing required ones.
		 */
		public <T> Builder withParameter(LootContextParams<T> param, T value) { return this; }

		public Builder withLuck(float luck) {
			this.luck = luck;
			return this;
		}

		public LootParams create(LootContextParamSets set) { return new LootParams(level, luck); }
	}
}
