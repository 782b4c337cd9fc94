// Stand-in for Minecraft's registry holder.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	boolean is(TagKey<T> tag);
	static <T> Holder<T> direct(T value) { return new Reference<>(null, value, Set.of()); }

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		private final Set<TagKey<T>> tags;

		public Reference(ResourceKey<T> key, T value, Set<TagKey<T>> tags) {
			this.key = key;
			this.value = value;
			this.tags = tags;
		}

		@Override
		public boolean is(TagKey<T> tag) { return tags.contains(tag); }
	}
}
