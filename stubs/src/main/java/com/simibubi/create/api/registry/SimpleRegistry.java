// Stand-in for Create's simple registry.
package com.simibubi.create.api.registry;

import java.util.*;

public class SimpleRegistry<K, V> {
	private final List<Provider<K, V>> providers = new ArrayList<>();
	public static <K, V> SimpleRegistry<K, V> create() { return new SimpleRegistry<>(); }
	public void registerProvider(Provider<K, V> provider) { providers.add(provider); }

	/**
	 * Only providers are consulted; Create's registry also checks direct registrations.
	 */
	public V get(K object) {
		return providers.stream().map(provider -> provider.get(object)).filter(Objects::nonNull).findFirst().orElse(null);
	}

	public interface Provider<K, V> {
		V get(K object);
	}
}
