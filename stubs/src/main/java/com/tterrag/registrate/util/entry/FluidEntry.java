// Stand-in for Registrate's fluid entry.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public class FluidEntry<T extends BaseFlowingFluid> extends RegistryEntry<Fluid, T> {
	private final ItemEntry<BucketItem> bucket;
	public FluidEntry(ResourceLocation id, ItemEntry<BucketItem> bucket) { super(id); this.bucket = bucket; }
	/**
	 * This returns the entry itself, while Registrate returns an Optional bucket item.
	 */
	public ItemEntry<BucketItem> getBucket() { return bucket; }
}
