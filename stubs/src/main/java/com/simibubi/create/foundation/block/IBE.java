// Stand-in for Create's block-with-block-entity helper.
package com.simibubi.create.foundation.block;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public interface IBE<T extends BlockEntity> extends EntityBlock {
	Class<T> getBlockEntityClass();
	BlockEntityType<? extends T> getBlockEntityType();

	@Override
	default BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return getBlockEntityType().create(pos, state);
	}

	@Override
	default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
		return SmartBlockEntity.class.isAssignableFrom(getBlockEntityClass())
				? (tickLevel, pos, tickState, blockEntity) -> ((SmartBlockEntity) blockEntity).tick() : null;
	}

	default T getBlockEntity(Level level, BlockPos pos) {
		BlockEntity blockEntity = level.getBlockEntity(pos);
		return getBlockEntityClass().isInstance(blockEntity) ? getBlockEntityClass().cast(blockEntity) : null;
	}

	default void withBlockEntityDo(Level level, BlockPos pos, Consumer<T> action) {
		T blockEntity = getBlockEntity(level, pos);
		if (blockEntity != null)
			action.accept(blockEntity);
	}
}
