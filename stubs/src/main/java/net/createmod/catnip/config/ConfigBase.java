// Stand-in for Catnip's config base.
package net.createmod.catnip.config;

import java.util.*;
import java.util.function.Supplier;

import net.neoforged.neoforge.common.ModConfigSpec;

public abstract class ConfigBase {
	public ModConfigSpec specification;
	private final List<ConfigBase> children = new ArrayList<>();
	public abstract String getName();

	public void registerAll(ModConfigSpec.Builder builder) {
		for (ConfigBase child : children) {
			child.registerAll(builder.push(child.getName()));
			builder.pop();
		}
	}

	/**
	 * Depth and comment go unused here, while Catnip comments the group.
	 */
	protected <T extends ConfigBase> T nested(int depth, Supplier<T> constructor, String... comment) {
		T config = constructor.get();
		children.add(config);
		return config;
	}
}
