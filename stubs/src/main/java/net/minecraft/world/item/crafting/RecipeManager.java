// Stand-in for Minecraft's recipe manager.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	public RecipeManager() {
		RegistryAccess.readJson("data", "recipe", (id, json) -> {
			RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
			// Recipes of an unknown type are skipped silently here; Minecraft logs a parse error.
			if (serializer != null)
				recipes.add(new RecipeHolder<>(id, serializer.codec().decode(json)));
		});
	}

	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		return recipes.stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList();
	}
}
