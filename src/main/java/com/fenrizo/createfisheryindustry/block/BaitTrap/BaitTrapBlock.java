/*
 * Waterlogged trap block backed by a BaitTrapBlockEntity. Clicking with an item tries to load one
 * of it as bait. An empty-handed click moves the caught items to the player.
 */
package com.fenrizo.createfisheryindustry.block.BaitTrap;

import com.fenrizo.createfisheryindustry.block.common.WaterloggedTrapBlock;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BaitTrapBlock extends WaterloggedTrapBlock implements IBE<BaitTrapBlockEntity> {

    public BaitTrapBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hitResult) {
        // Only an accepted bait counts as handled. Otherwise vanilla falls through to
        // useWithoutItem for the main hand, so clicking with a non-bait item still collects the
        // catch.
        BaitTrapBlockEntity trap = getBlockEntity(level, pos);
        return trap != null && trap.addBait(stack) ? ItemInteractionResult.sidedSuccess(level.isClientSide)
                : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // withBlockEntityDo does nothing when no BaitTrapBlockEntity is at pos, yet the click
        // still reports success.
        withBlockEntityDo(level, pos, trap -> trap.giveLoot(player));
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public Class<BaitTrapBlockEntity> getBlockEntityClass() {
        return BaitTrapBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends BaitTrapBlockEntity> getBlockEntityType() {
        // Must be the type registered for this block, so IBE lookups find the right entity.
        return CreateFisheryBlocks.BAIT_TRAP_ENTITY.get();
    }
}
