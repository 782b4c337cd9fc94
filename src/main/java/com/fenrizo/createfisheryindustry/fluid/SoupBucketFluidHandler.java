/*
 * Gives a bucket item stack NeoForge's standard bucket fluid-handler behaviour by passing the
 * stack to FluidBucketWrapper, adding no logic of its own.
 */
package com.fenrizo.createfisheryindustry.fluid;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper;

/**
 * 汤桶流体处理器，继承 FluidBucketWrapper 获得桶类流体功能。
 */
public class SoupBucketFluidHandler extends FluidBucketWrapper {

    public SoupBucketFluidHandler(ItemStack container) {
        super(container);
    }
}
