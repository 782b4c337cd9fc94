// Stand-in for Minecraft's item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		Block.BY_ITEM.put(block, this);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		BlockPlaceContext place = new BlockPlaceContext(context);
		BlockState state = block.getStateForPlacement(place);
		if (!context.getLevel().getBlockState(place.getClickedPos()).canBeReplaced() || state == null)
			return InteractionResult.FAIL;
		context.getLevel().setBlockAndUpdate(place.getClickedPos(), state);
		// Always takes one item, whereas Minecraft skips this for creative players and also plays
		// the place sound.
		context.getItemInHand().shrink(1);
		return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
	}
}
