// Stand-in for NeoForge's config specification.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;
	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
	public List<ConfigValue<?>> getValues() { return values; }

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		/**
		 * Comments are dropped here, while NeoForge stores them in the spec.
		 */
		public Builder comment(String... comment) { return this; }

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		private String path(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(path(name), defaultValue));
		}

		/**
		 * Min and max are ignored, so nothing is checked or corrected against the range as
		 * NeoForge does.
		 */
		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(path(name), defaultValue));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(name), defaultValue));
		}

		/**
		 * The validator is never called here, unlike NeoForge.
		 */
		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> validator) {
			return add(new ConfigValue<>(path(name), defaultValue));
		}

		public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final String path;
		private T value;

		ConfigValue(String path, T defaultValue) {
			this.path = path;
			this.value = defaultValue;
		}

		public String getPath() { return path; }

		@Override
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, Boolean defaultValue) { super(path, defaultValue); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, Integer defaultValue) { super(path, defaultValue); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, Double defaultValue) { super(path, defaultValue); }
	}
}
