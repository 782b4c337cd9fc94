// Stand-in for Create's nozzle block.
package com.simibubi.create.content.kinetics.fan;

/**
 * Not a block here, unlike Create's nozzle.
 */
public class NozzleBlock {
	public static final net.minecraft.world.level.block.state.properties.DirectionProperty FACING =
			net.minecraft.world.level.block.state.properties.BlockStateProperties.FACING;
}
