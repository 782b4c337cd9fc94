// Stand-in for Minecraft's data-driven enchantment.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;

public record Enchantment(String description, int maxLevel) {
	public static Enchantment fromJson(JsonObject json) {
		return new Enchantment(json.get("description").getAsString(), json.get("max_level").getAsInt());
	}
}
