// Stand-in for Create's portable storage interface block.
package com.simibubi.create.content.contraptions.actors.psi;

import net.minecraft.world.level.block.state.properties.*;

public class PortableStorageInterfaceBlock {
	public static final DirectionProperty FACING = BlockStateProperties.FACING;
}
