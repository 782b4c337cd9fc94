// Stand-in for NeoForge's fluid handler of a filled bucket.
package net.neoforged.neoforge.fluids.capability.wrappers;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem {
	protected ItemStack container;
	public FluidBucketWrapper(ItemStack container) { this.container = container; }
	@Override public ItemStack getContainer() { return container; }
	/**
	 * A non-bucket item throws here, while NeoForge returns an empty stack.
	 */
	public FluidStack getFluid() { return new FluidStack(((BucketItem) container.getItem()).content, 1000); }
}
