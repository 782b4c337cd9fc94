// Stand-in for Registrate's registry entry.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryEntry<R, T extends R> implements Supplier<T> {
	private final ResourceLocation id;
	private T value;
	public RegistryEntry(ResourceLocation id) { this.id = id; }
	/**
	 * Set only by bind() here, while Registrate resolves it from the registry.
	 */
	public void bind(T value) { this.value = value; }
	public ResourceLocation getId() { return id; }

	@Override
	public T get() {
		if (value == null)
			throw new IllegalStateException("Registry entry not present: " + id);
		return value;
	}
}
