// Stand-in for Create's portable storage interface.
package com.simibubi.create.content.contraptions.actors.psi;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class PortableStorageInterfaceBlockEntity extends SmartBlockEntity {
	protected int transferTimer;
	protected PortableStorageInterfaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	public boolean isTransferring() { return transferTimer > 0; }
	public boolean canTransfer() { return !isRemoved() && isTransferring(); }
	/**
	 * Empty here, so transferTimer never changes, while Create restarts the transfer timer.
	 */
	protected void onContentTransferred() {}
}
