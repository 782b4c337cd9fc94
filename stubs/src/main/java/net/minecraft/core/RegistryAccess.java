// Stand-in for Minecraft's registry access.
package net.minecraft.core;

import com.google.gson.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;

import net.minecraft.resources.*;

public class RegistryAccess implements HolderLookup.Provider {
	private final Map<ResourceLocation, Map<ResourceKey<?>, Holder.Reference<?>>> registries = new HashMap<>();

	/**
	 * Holders get no tags here, so is() gives false for every tag, unlike Minecraft, where a
	 * holder answers for the tags bound to it.
	 */
	public <T> Holder.Reference<T> register(ResourceKey<T> key, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(key, value, Set.of());
		registries.computeIfAbsent(key.registry(), id -> new HashMap<>()).put(key, holder);
		return holder;
	}

	// Reads every <root>/<namespace>/<folder>/<name>.json on the class path.
	public static void readJson(String rootName, String folder, BiConsumer<ResourceLocation, JsonObject> reader) {
		try {
			for (URL root : Collections.list(RegistryAccess.class.getClassLoader().getResources(rootName)))
				try (Stream<Path> files = Files.walk(Paths.get(root.toURI()), 3)) {
					for (Path file : files.filter(path -> path.toString().endsWith(".json")
							&& path.getParent().getFileName().toString().equals(folder)).toList())
						reader.accept(ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(),
								file.getFileName().toString().replace(".json", "")), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
				}
		} catch (IOException | URISyntaxException exception) {
			throw new IllegalStateException(exception);
		}
	}

	public <T> void load(ResourceKey<? extends Registry<T>> registryKey, Function<JsonObject, T> parser) {
		readJson("data", registryKey.location().getPath(), (id, json) -> register(ResourceKey.create(registryKey, id), parser.apply(json)));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
		Map<ResourceKey<?>, Holder.Reference<?>> holders = registries.get(registryKey.location());
		if (holders == null)
			throw new IllegalStateException("Missing registry: " + registryKey.location());
		return key -> Optional.ofNullable((Holder.Reference<T>) holders.get(key));
	}
}
