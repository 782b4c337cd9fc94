// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new).sized(0.25F, 0.25F));
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>of(ExperienceOrb::new).sized(0.5F, 0.5F));
	public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((type, level) -> null).sized(0.6F, 1.8F));
	/**
	 * Cod and pig make plain Mob objects here, not Minecraft's own Cod and Pig classes.
	 */
	public static final EntityType<Mob> COD = register("cod", Builder.<Mob>of(Mob::new).sized(0.5F, 0.3F));
	public static final EntityType<Mob> PIG = register("pig", Builder.<Mob>of(Mob::new).sized(0.9F, 0.9F));
	private final EntityFactory<T> factory;
	private final float width;
	private final float height;

	private EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), builder.build(name));
	}

	public T create(Level level) { return factory.create(this, level); }
	public float getWidth() { return width; }
	public float getHeight() { return height; }

	public ResourceKey<LootTable> getDefaultLootTable() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath()));
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F;
		private float height = 1.8F;
		private Builder(EntityFactory<T> factory) { this.factory = factory; }
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory) { return new Builder<>(factory); }

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/**
		 * name is ignored, while Minecraft uses it to look up a data fixer type.
		 */
		public EntityType<T> build(String name) { return new EntityType<>(factory, width, height); }
	}
}
