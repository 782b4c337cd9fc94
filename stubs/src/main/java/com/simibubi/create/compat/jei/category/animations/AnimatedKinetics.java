// Stand-in for Create's animated JEI machines.
package com.simibubi.create.compat.jei.category.animations;

import net.minecraft.world.level.block.state.BlockState;

public abstract class AnimatedKinetics {
	public static BlockElement blockElement(BlockState state) { return new BlockElement(state, 0, 0); }

	public record BlockElement(BlockState state, int x, int y) {
		public BlockElement at(int x, int y) { return new BlockElement(state, x, y); }
		/**
		 * Logs the block and position as text rather than rendering it.
		 */
		public void render(net.minecraft.client.gui.GuiGraphics graphics) { graphics.drawn.add("block " + state.getBlock() + " " + x + "," + y); }
	}
}
