// Stand-in for NeoForge's capability constants.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.items.IItemHandler;

public final class Capabilities {

	public static final class ItemHandler {
		public static final BlockCapability<IItemHandler, Direction> BLOCK =
				BlockCapability.create(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"));

	}

	public static final class FluidHandler {
		/**
		 * Unlike NeoForge's, this item capability is created without a name.
		 */
		public static final ItemCapability<IFluidHandlerItem, Void> ITEM = new ItemCapability<>();
	}
}
