// Stand-in for Minecraft's server entry point.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.fml.ModLoader;

public final class Main {
	/**
	 * Runs 100 ticks and prints registry entries, while Minecraft's entry point starts a dedicated
	 * server.
	 */
	public static void main(String[] args) {
		MinecraftServer server = ModLoader.load();
		for (int tick = 0; tick < 100; tick++)
			server.tickServer();
		for (Registry<?> registry : Registry.ALL) {
			var ids = registry.keySet().stream().filter(id -> id.getNamespace().equals("createfisheryindustry")).map(ResourceLocation::toString).toList();
			if (!ids.isEmpty())
				System.out.println(registry.key().location().getPath() + ": " + String.join(", ", ids));
		}
		for (RecipeType<?> type : BuiltInRegistries.RECIPE_TYPE)
			System.out.println("recipes of " + BuiltInRegistries.RECIPE_TYPE.getKey(type) + ": " + server.getRecipeManager().getAllRecipesFor(type).size());
		System.out.println("ran " + server.getTickCount() + " ticks");
	}
}
