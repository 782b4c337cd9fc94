// Stand-in for Create's mounted item storage.
package com.simibubi.create.api.contraption.storage.item;

import com.simibubi.create.content.contraptions.Contraption;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public abstract class MountedItemStorage {
	/**
	 * The type is dropped here, whereas Create's storage keeps it in a field.
	 */
	protected MountedItemStorage(MountedItemStorageType<?> type) {}
	public abstract IItemHandlerModifiable items();
	public abstract void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be);
	public abstract boolean handleInteraction(ServerPlayer player, Contraption contraption, StructureBlockInfo info);
}
