/*
 * Places a flowing fluid in the world as a block by handing the fluid and block properties
 * straight to vanilla LiquidBlock, adding no behaviour.
 */
package com.fenrizo.createfisheryindustry.fluid;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * 汤液体方块。
 */
public class SoupLiquidBlock extends LiquidBlock {

    public SoupLiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }
}
