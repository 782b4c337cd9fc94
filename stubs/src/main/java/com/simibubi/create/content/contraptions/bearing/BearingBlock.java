// Stand-in for Create's bearing block and its facing.
package com.simibubi.create.content.contraptions.bearing;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Only adds a facing property here, while Create's bearing is a directional kinetic block.
 */
public abstract class BearingBlock extends Block {
	public static final DirectionProperty FACING = BlockStateProperties.FACING;
	public BearingBlock(Properties properties) { super(properties); }

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }
}
