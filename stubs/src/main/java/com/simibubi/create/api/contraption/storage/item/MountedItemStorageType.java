// Stand-in for Create's mounted item storage type.
package com.simibubi.create.api.contraption.storage.item;

import com.mojang.serialization.MapCodec;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class MountedItemStorageType<T extends MountedItemStorage> {
	public static final Registry<MountedItemStorageType<?>> REGISTRY = new Registry<>(
			ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("create", "mounted_item_storage_type")), null);
	public static final Map<Block, Supplier<? extends MountedItemStorageType<?>>> BY_BLOCK = new HashMap<>();
	/**
	 * The codec is dropped here, whereas Create's type keeps it for saving mounted storage.
	 */
	protected MountedItemStorageType(MapCodec<T> codec) {}
	public abstract T mount(Level level, BlockState state, BlockPos pos, BlockEntity be);
}
