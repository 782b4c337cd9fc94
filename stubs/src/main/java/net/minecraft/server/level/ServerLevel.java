// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType, Holder<Biome> biome) {
		super(false, dimension, dimensionType, biome);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() { return server; }

	@Override
	public RegistryAccess registryAccess() { return server.registryAccess(); }

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> players() { return (List<ServerPlayer>) super.players(); }

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
														 double dx, double dy, double dz, double speed) {
		// Sends nothing and returns count, while Minecraft returns how many players it sent the
		// particles to.
		return count;
	}
}
