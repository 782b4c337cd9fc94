// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;

public class MinecraftServer {
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final RecipeManager recipeManager = new RecipeManager();
	private int tickCount;
	private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();

	public MinecraftServer() {
		registryAccess.load(Registries.ENCHANTMENT, Enchantment::fromJson);
		net.neoforged.neoforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);
		// Only these two levels exist, each with a single fixed biome, while Minecraft also
		// creates the end.
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new DimensionType(false), Holder.direct(new Biome("plains"))));
		levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, new DimensionType(true), Holder.direct(new Biome("nether_wastes"))));
	}

	public RegistryAccess registryAccess() { return registryAccess; }
	public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
	public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
	public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public int getTickCount() { return tickCount; }

	/**
	 * Only counts and ticks levels, while Minecraft's tick also handles connections and saving.
	 */
	public void tickServer() {
		tickCount++;
		levels.values().forEach(Level::tick);
	}
}
