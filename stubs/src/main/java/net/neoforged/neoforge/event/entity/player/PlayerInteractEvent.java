// Stand-in for NeoForge's player interaction events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.util.TriState;

public abstract class PlayerInteractEvent extends net.neoforged.bus.api.Event {
	public static class RightClickBlock extends PlayerInteractEvent {
		private final Level level;
		private final BlockPos pos;
		private TriState useBlock = TriState.DEFAULT;

		public RightClickBlock(Level level, BlockPos pos) {
			this.level = level;
			this.pos = pos;
		}

		public Level getLevel() { return level; }
		public BlockPos getPos() { return pos; }
		public TriState getUseBlock() { return useBlock; }
		/**
		 * This is always DEFAULT and cannot be set, whereas NeoForge's event has a settable
		 * use-item state.
		 */
		public TriState getUseItem() { return TriState.DEFAULT; }
		public void setUseBlock(TriState useBlock) { this.useBlock = useBlock; }
	}
}
