// Stand-in for Minecraft's block placement context.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
	private final UseOnContext context;
	private final BlockPos pos;

	public BlockPlaceContext(UseOnContext context) {
		this.context = context;
		BlockPos clicked = context.getClickedPos();
		// Replaceability is checked with canBeReplaced() alone; Minecraft passes this context so
		// the held item can decide.
		pos = context.getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(context.getClickedFace());
	}

	public Level getLevel() { return context.getLevel(); }
	public BlockPos getClickedPos() { return pos; }
	public Direction getClickedFace() { return context.getClickedFace(); }
}
