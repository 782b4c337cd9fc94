/*
 * Create bearing block tied to a TrapBearingBlockEntity. An empty-handed click asks the entity to
 * assemble on its next tick. Replacing the block with another drops the entity's inventory.
 */
package com.fenrizo.createfisheryindustry.block.TrapBearing;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.content.contraptions.bearing.BearingBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TrapBearingBlock extends BearingBlock implements IBE<TrapBearingBlockEntity> {

    public TrapBearingBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Any item in the main hand passes the click on to other handling; the main hand is
        // checked whichever hand triggered the call.
        if (!player.getMainHandItem().isEmpty()) {
            return InteractionResult.PASS;
        }
        // Only the server sets the flag; the client still returns SUCCESS so the hand swings.
        if (!level.isClientSide) {
            withBlockEntityDo(level, pos, be -> be.setAssembleNextTick(true));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Same-block state changes keep the inventory; only replacement by another block drops it.
        if (!state.is(newState.getBlock())) {
            // Runs before super.onRemove, which removes the block entity, so it still exists here.
            withBlockEntityDo(level, pos, TrapBearingBlockEntity::dropInventoryContents);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public Class<TrapBearingBlockEntity> getBlockEntityClass() {
        return TrapBearingBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends TrapBearingBlockEntity> getBlockEntityType() {
        return CreateFisheryBlocks.TRAP_BEARING_ENTITY.get();
    }
}
