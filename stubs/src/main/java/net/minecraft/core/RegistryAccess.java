// Stand-in for Minecraft's registry access: the data-driven registries of a world.
package net.minecraft.core;

import com.google.gson.*;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.resources.*;

public class RegistryAccess implements HolderLookup.Provider {
	private final Map<ResourceLocation, Map<ResourceKey<?>, Holder.Reference<?>>> registries = new HashMap<>();

	public <T> Holder.Reference<T> register(ResourceKey<T> key, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(key, value, Set.of());
		registries.computeIfAbsent(key.registry(), id -> new HashMap<>()).put(key, holder);
		return holder;
	}

	public <T> void load(ResourceKey<? extends Registry<T>> registryKey, Function<JsonObject, T> parser) {
		try (Stream<Path> files = Files.walk(Paths.get(RegistryAccess.class.getResource("/data").toURI()), 3)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".json")
					&& path.getParent().getFileName().toString().equals(registryKey.location().getPath())).toList())
				register(ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(),
						file.getFileName().toString().replace(".json", ""))), parser.apply(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
		} catch (IOException | URISyntaxException exception) {
			throw new IllegalStateException(exception);
		}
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
