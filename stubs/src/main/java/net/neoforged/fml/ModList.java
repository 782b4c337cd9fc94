// Stand-in for FML's list of loaded mods.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
	private static final ModList INSTANCE = new ModList();
	/**
	 * Starts with a fixed set of ids whatever is on the classpath; FML fills its list from the
	 * mods it discovers.
	 */
	private final Set<String> loaded = new HashSet<>(Set.of("minecraft", "neoforge", "create"));
	private final Map<String, ModContainer> containers = new HashMap<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modId) { return loaded.contains(modId); }
	public void add(String modId) { loaded.add(modId); }
	public void remove(String modId) { loaded.remove(modId); }

	void add(ModContainer container) {
		containers.put(container.getModId(), container);
		add(container.getModId());
	}

	public Optional<ModContainer> getModContainerById(String modId) {
		return Optional.ofNullable(containers.get(modId));
	}
}
