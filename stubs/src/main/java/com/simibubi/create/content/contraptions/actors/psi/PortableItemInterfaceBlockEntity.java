// Stand-in for Create's item portable storage interface.
package com.simibubi.create.content.contraptions.actors.psi;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no item handler here, unlike Create's item interface.
 */
public abstract class PortableItemInterfaceBlockEntity extends PortableStorageInterfaceBlockEntity {
	protected PortableItemInterfaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
