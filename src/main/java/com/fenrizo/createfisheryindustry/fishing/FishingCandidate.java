/*
 * Describes one weighted loot option whose items are produced only when its generator is called.
 */
package com.fenrizo.createfisheryindustry.fishing;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record FishingCandidate(ResourceLocation source, double weight, double quality,
                               Supplier<List<ItemStack>> generator) {
    /**
     * Quality scales luck into the weight. For weight 85, quality -1 and luck 3, this gives 82,
     * and the result is clamped so it never goes below 0.
     */
    public double effectiveWeight(float luck) {
        return Math.max(0D, weight + quality * luck);
    }
}
