// Stand-in for Minecraft's block placement context.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
	private final UseOnContext context;
	public BlockPlaceContext(UseOnContext context) { this.context = context; }
	public Level getLevel() { return context.getLevel(); }
	public Direction getClickedFace() { return context.getClickedFace(); }

	public BlockPos getClickedPos() {
		BlockPos clicked = context.getClickedPos();
		return getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(getClickedFace());
	}
}
