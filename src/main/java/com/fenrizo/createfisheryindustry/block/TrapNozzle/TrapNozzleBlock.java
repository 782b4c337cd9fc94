/*
 * Block that borrows Create's nozzle FACING property and points it along the clicked face, so a
 * nozzle faces away from the block it was placed against.
 */
package com.fenrizo.createfisheryindustry.block.TrapNozzle;

import com.simibubi.create.content.kinetics.fan.NozzleBlock;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class TrapNozzleBlock extends Block {
    public TrapNozzleBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NozzleBlock.FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // For example, placing against the top of a block gives FACING up.
        return defaultBlockState().setValue(NozzleBlock.FACING, context.getClickedFace());
    }
}
