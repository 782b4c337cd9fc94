// Stand-in for NeoForge's player events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class PlayerEvent extends EntityEvent {
	protected PlayerEvent(Player player) { super(player); }

	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		private final ResourceKey<Level> from;

		/**
		 * NeoForge's event also gives the destination dimension, and this one does not.
		 */
		public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from) {
			super(player);
			this.from = from;
		}

		public ResourceKey<Level> getFrom() { return from; }
	}
}
