// Stand-in for Minecraft's reloadable registries.
package net.minecraft.server;

import com.google.gson.JsonParser;

import java.io.*;
import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
	public static class Holder {
		private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

		public LootTable getLootTable(ResourceKey<LootTable> key) {
			// Loads lazily from the classpath, not from data packs at reload as Minecraft does.
			return lootTables.computeIfAbsent(key, k -> {
				String path = "/data/" + k.location().getNamespace() + "/loot_table/" + k.location().getPath() + ".json";
				try (InputStream in = Holder.class.getResourceAsStream(path)) {
					return in == null ? LootTable.EMPTY : new LootTable(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject());
				} catch (IOException exception) {
					throw new UncheckedIOException(exception);
				}
			});
		}
	}
}
