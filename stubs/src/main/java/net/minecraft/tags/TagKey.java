// Stand-in for Minecraft's tag key.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/**
 * Keeps the registry's location, where Minecraft keeps the registry key itself.
 */
public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry.location(), location);
	}
}
