// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final DimensionType dimensionType;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();
	private Holder<Biome> biome;
	private long gameTime;

	protected Level(boolean isClientSide, ResourceKey<Level> dimension, DimensionType dimensionType, Holder<Biome> biome) {
		this.isClientSide = isClientSide;
		this.dimension = dimension;
		this.dimensionType = dimensionType;
		this.biome = biome;
	}

	public abstract MinecraftServer getServer();
	public abstract RegistryAccess registryAccess();
	public RecipeManager getRecipeManager() { return getServer().getRecipeManager(); }
	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	public ResourceKey<Level> dimension() { return dimension; }
	public DimensionType dimensionType() { return dimensionType; }
	/**
	 * Every position gives the same biome, which is the one passed in or last set; Minecraft looks
	 * the biome up by position.
	 */
	public Holder<Biome> getBiome(BlockPos pos) { return biome; }
	public void setBiome(Holder<Biome> biome) { this.biome = biome; }
	public DamageSources damageSources() { return damageSources; }
	/**
	 * Always true here; Minecraft answers by whether the chunk at the position is loaded.
	 */
	public boolean hasChunkAt(BlockPos pos) { return true; }

	@Override
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

	/**
	 * Ignores isMoving and always leaves air, whereas Minecraft puts the block form of the fluid
	 * at the position in its place.
	 */
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	/**
	 * The flags argument is ignored, so none of the neighbour updates or client sync that
	 * Minecraft drives from these flags happen here.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old.equals(state))
			return false;
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (old.getBlock() != state.getBlock()) {
			old.onRemove(this, pos, state, false);
			if (state.getBlock() instanceof EntityBlock entityBlock && getBlockEntity(pos) == null) {
				BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
				if (blockEntity != null)
					setBlockEntity(blockEntity);
			}
		} else if (getBlockEntity(pos) != null) {
			getBlockEntity(pos).setBlockState(state);
		}
		return true;
	}

	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null)
			removed.setRemoved();
	}

	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
		return capability.getCapability(this, pos, state, blockEntity, context);
	}

	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		return getCapability(capability, pos, getBlockState(pos), getBlockEntity(pos), context);
	}

	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	public List<Entity> getAllEntities() { return List.copyOf(entities); }

	public List<? extends Player> players() {
		return entities.stream().filter(entity -> entity instanceof Player && !entity.isRemoved()).map(entity -> (Player) entity).toList();
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		return getEntitiesOfClass(type, area, entity -> true);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	/**
	 * Both do nothing here; Minecraft plays the sound and spawns the particle.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		gameTime++;
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockState state = blockEntity.getBlockState();
			if (blockEntity.isRemoved() || !(state.getBlock() instanceof EntityBlock entityBlock))
				continue;
			BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
			if (ticker != null)
				ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
		}
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved() || entity.level() != this)
				continue;
			entity.tickCount++;
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
		entities.removeIf(entity -> entity.isRemoved() || entity.level() != this);
	}
}
