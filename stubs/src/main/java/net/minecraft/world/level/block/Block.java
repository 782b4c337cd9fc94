// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
	public static final Map<Block, Item> BY_ITEM = new HashMap<>();
	private BlockState defaultState;

	public Block(Properties properties) {
		super(properties);
		// Only one default state is built here; Minecraft builds every combination of property
		// values up front.
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		createBlockStateDefinition(builder);
		defaultState = new BlockState(this, new java.util.LinkedHashMap<>(builder.defaults));
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	public final BlockState defaultBlockState() { return defaultState; }
	protected final void registerDefaultState(BlockState state) { defaultState = state; }
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

	@Override
	public Item asItem() { return BY_ITEM.getOrDefault(this, Items.AIR); }

	@Override
	public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
