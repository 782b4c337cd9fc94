// Stand-in for Registrate's block entity entry.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.*;

/**
 * Lacks Registrate's create and lookup helpers.
 */
public class BlockEntityEntry<T extends BlockEntity> extends RegistryEntry<BlockEntityType<?>, BlockEntityType<T>> {
	public BlockEntityEntry(ResourceLocation id) { super(id); }
}
