// Stand-in for Minecraft's registry access: the data-driven registries of a world.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceLocation, Map<ResourceKey<?>, Holder.Reference<?>>> registries = new HashMap<>();

    public <T> Holder.Reference<T> register(ResourceKey<T> key, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(key, value, Set.of());
        registries.computeIfAbsent(key.registry(), id -> new HashMap<>()).put(key, holder);
        return holder;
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
