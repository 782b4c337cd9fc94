// Stand-in for NeoForge's capability registration event.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {

	@SuppressWarnings("unchecked")
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
																  ICapabilityProvider<? super BE, C, T> provider) {
		// A later provider for the same block replaces this one, whereas NeoForge keeps all of
		// them and asks each in order.
		IBlockCapabilityProvider<T, C> blockProvider = (level, pos, state, blockEntity, context) ->
				blockEntity != null && blockEntity.getType() == type ? provider.getCapability((BE) blockEntity, context) : null;
		for (Block block : net.minecraft.core.registries.BuiltInRegistries.BLOCK)
			if (type.isValid(block.defaultBlockState()))
				capability.providers.put(block, blockProvider);
	}

	public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
		for (ItemLike item : items)
			capability.providers.put(item.asItem(), provider);
	}
}
