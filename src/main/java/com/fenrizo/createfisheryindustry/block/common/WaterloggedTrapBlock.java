/*
 * Base for trap blocks carrying the vanilla WATERLOGGED flag. The flag defaults to false and is
 * set at placement when the target space holds a water source. While set, the block reports a
 * water fluid state. Later filling or draining goes through SimpleWaterloggedBlock's default
 * bucket handling.
 */
package com.fenrizo.createfisheryindustry.block.common;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.WATERLOGGED;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * A trap that holds water when placed into it.
 */
public class WaterloggedTrapBlock extends Block implements SimpleWaterloggedBlock {

    public WaterloggedTrapBlock(Properties properties) {
        super(properties);
        // States not made by placement start dry.
        registerDefaultState(defaultBlockState().setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only a still water source counts; flowing water or lava at the clicked position leaves
        // the trap dry.
        return defaultBlockState().setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).is(Fluids.WATER));
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // Reporting water lets the bait trap's fluid check and vanilla water behaviour treat the
        // block as submerged.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.defaultFluidState() : super.getFluidState(state);
    }
}
