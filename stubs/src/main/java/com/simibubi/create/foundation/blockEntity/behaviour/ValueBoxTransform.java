// Stand-in for Create's placement of a value box on a block.
package com.simibubi.create.foundation.blockEntity.behaviour;

import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ValueBoxTransform {
	public abstract net.minecraft.world.phys.Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state);

	public abstract static class Sided extends ValueBoxTransform {
		private Direction side = Direction.UP;

		public Sided fromSide(Direction side) {
			this.side = side;
			return this;
		}

		public Direction getSide() { return side; }
		protected boolean isSideActive(BlockState state, Direction direction) { return true; }
		/**
		 * Checks only the side here, while Create's version also needs a non-air state and a local
		 * offset.
		 */
		public boolean shouldRender(LevelAccessor level, BlockPos pos, BlockState state) { return isSideActive(state, side); }
	}
}
