// Stand-in for NeoForge's block capability.
package net.neoforged.neoforge.capabilities;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
	final Map<Block, IBlockCapabilityProvider<T, C>> providers = new HashMap<>();
	/**
	 * The name is ignored and every call returns a new capability, while NeoForge returns the same
	 * one for the same name.
	 */
	public static <T, C> BlockCapability<T, C> create(ResourceLocation name) { return new BlockCapability<>(); }

	public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
		IBlockCapabilityProvider<T, C> provider = providers.get(state.getBlock());
		return provider == null ? null : provider.getCapability(level, pos, state, blockEntity, context);
	}
}
