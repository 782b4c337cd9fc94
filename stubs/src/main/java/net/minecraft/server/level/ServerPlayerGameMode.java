// Stand-in for Minecraft's server-side use of an item on a block.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	// A sneaking player holding an item skips the block, unless the event forces block use.
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		var useBlock = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
				new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(level, hit.getBlockPos())).getUseBlock();
		var state = level.getBlockState(hit.getBlockPos());
		if (useBlock.isTrue() || useBlock.isDefault() && !(player.isShiftKeyDown() && !stack.isEmpty())) {
			var result = state.useItemOn(stack, level, player, hand, hit);
			if (result.result().consumesAction() || result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
					&& state.useWithoutItem(level, player, hit).consumesAction())
				return InteractionResult.CONSUME;
		}
		return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new net.minecraft.world.item.context.UseOnContext(level, player, hand, stack, hit));
	}
}
