// Stand-in for Minecraft's loot table.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(new JsonObject());
	private final JsonObject json;
	public LootTable(JsonObject json) { this.json = json; }

	/**
	 * Only fixed integer rolls and item entries with a name, weight and quality are read;
	 * conditions, functions and bonus rolls, which Minecraft applies, are ignored.
	 */
	public List<ItemStack> getRandomItems(LootParams params) {
		List<ItemStack> items = new ArrayList<>();
		for (JsonElement pool : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
			JsonArray entries = pool.getAsJsonObject().getAsJsonArray("entries");
			for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
				int total = 0;
				for (JsonElement entry : entries)
					total += weight(entry, params.getLuck());
				int pick = total > 0 ? params.getLevel().getRandom().nextInt(total) : 0;
				for (JsonElement entry : entries)
					if ((pick -= weight(entry, params.getLuck())) < 0) {
						ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString())));
						if (!stack.isEmpty())
							items.add(stack);
						break;
					}
			}
		}
		return items;
	}

	private static int weight(JsonElement entry, float luck) {
		JsonObject object = entry.getAsJsonObject();
		int weight = object.has("weight") ? object.get("weight").getAsInt() : 1;
		int quality = object.has("quality") ? object.get("quality").getAsInt() : 0;
		return Math.max(0, (int) Math.floor(weight + quality * luck));
	}
}
