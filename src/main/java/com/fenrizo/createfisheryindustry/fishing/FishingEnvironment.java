/*
 * Bundles the context of one catch attempt. Providers use medium, dimension and openWater to
 * choose tables, while luck and tool feed both the candidate weights and the loot parameters.
 */
package com.fenrizo.createfisheryindustry.fishing;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public record FishingEnvironment(
    ServerLevel level,
    BlockPos origin,
    Medium medium,
    Holder<Biome> biome,
    ResourceKey<Level> dimension,
    boolean openWater,
    int fishingLevel,
    float luck,
    ItemStack tool
) {
    public enum Medium { WATER, LAVA }
}
