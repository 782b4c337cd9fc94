// Stand-in for Registrate's entity entry.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

/**
 * No create or is helpers here.
 */
public class EntityEntry<T extends Entity> extends RegistryEntry<EntityType<?>, EntityType<T>> {
	public EntityEntry(ResourceLocation id) { super(id); }
}
