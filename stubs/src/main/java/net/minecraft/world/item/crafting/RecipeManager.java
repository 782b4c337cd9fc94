// Stand-in for Minecraft's recipe manager.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	public RecipeManager() {
		try {
			for (var url : Collections.list(getClass().getClassLoader().getResources("data")))
				for (Path file : Files.walk(Paths.get(url.toURI()), 3).filter(path -> path.toString().endsWith(".json")
						&& path.getParent().getFileName().toString().equals("recipe")).toList()) {
					JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
					RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
					if (serializer != null)
						recipes.add(new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(),
								file.getFileName().toString().replace(".json", "")), serializer.codec().decode(json)));
				}
		} catch (Exception exception) {
			throw new IllegalStateException("Failed to load recipes", exception);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		return recipes.stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList();
	}
}
