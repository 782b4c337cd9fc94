// Stand-in for Create's stress values: stress impact by block id.
package com.simibubi.create.api.stress;

import java.util.*;
import java.util.function.DoubleSupplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockStressValues {
	public static final Map<ResourceLocation, DoubleSupplier> IMPACTS = new HashMap<>();

	public static double getImpact(Block block) {
		return IMPACTS.getOrDefault(BuiltInRegistries.BLOCK.getKey(block), () -> 0).getAsDouble();
	}
}
