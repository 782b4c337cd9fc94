// Stand-in for Minecraft's client-side level.
package net.minecraft.client.multiplayer;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
	private final RegistryAccess registryAccess;
	private RecipeManager recipeManager;

	public ClientLevel(RegistryAccess registryAccess) {
		super(true, OVERWORLD, new DimensionType(false), Holder.direct(new Biome("plains")));
		this.registryAccess = registryAccess;
	}

	@Override
	public MinecraftServer getServer() { return null; }

	@Override
	public RegistryAccess registryAccess() { return registryAccess; }

	// The client holds the recipes the server sends; here they are read from the same data.
	@Override
	public RecipeManager getRecipeManager() {
		if (recipeManager == null)
			recipeManager = new RecipeManager();
		return recipeManager;
	}
}
