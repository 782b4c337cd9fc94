// Stand-in for Create's registrate.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.builders.FluidBuilder;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.tterrag.registrate.util.entry.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class CreateRegistrate {
	private final String modid;
	private final List<Pending<?, ?>> pending = new ArrayList<>();
	protected CreateRegistrate(String modid) { this.modid = modid; }
	public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }

	public CreateRegistrate registerEventListeners(IEventBus bus) {
		bus.addListener(RegisterEvent.class, this::onRegister);
		return this;
	}

	public String getModid() { return modid; }

	public <R, T extends R, E extends RegistryEntry<R, T>> E entry(Registry<R> registry, String name, Supplier<T> factory,
																   Function<ResourceLocation, E> entry) {
		E created = entry.apply(ResourceLocation.fromNamespaceAndPath(modid, name));
		pending.add(new Pending<>(registry, created, factory));
		return created;
	}

	private void onRegister(RegisterEvent event) {
		for (Pending<?, ?> entry : pending)
			if (entry.registry.key().equals(event.getRegistryKey()))
				entry.register();
	}

	@SuppressWarnings("unchecked")
	public <R, T extends R> RegistryEntry<R, T> simple(String name, ResourceKey<? extends Registry<R>> registryKey, Supplier<T> factory) {
		Registry<R> registry = (Registry<R>) Registry.ALL.stream().filter(candidate -> candidate.key().equals(registryKey)).findFirst().orElseThrow();
		return entry(registry, name, factory, RegistryEntry::new);
	}

	public <T extends Block> BlockBuilder<T> block(String name, Function<BlockBehaviour.Properties, T> factory) {
		return new BlockBuilder<>(name, factory);
	}

	public <T extends Item> ItemBuilder<T> item(String name, Function<Item.Properties, T> factory) {
		return new ItemBuilder<>(name, factory);
	}

	public <T extends BlockEntity> BlockEntityBuilder<T> blockEntity(String name, BlockEntityFactory<T> factory) {
		return new BlockEntityBuilder<>(name, factory);
	}

	public FluidBuilder fluid(String name, FluidBuilder.FluidTypeFactory typeFactory) {
		return new FluidBuilder(this, name, typeFactory);
	}

	public <T extends MountedItemStorageType<?>> Builder<RegistryEntry<MountedItemStorageType<?>, T>> mountedItemStorage(String name, Supplier<T> factory) {
		return () -> entry(MountedItemStorageType.REGISTRY, name, factory, RegistryEntry::new);
	}

	public interface Builder<E> {
		E register();
	}

	private record Pending<R, T extends R>(Registry<R> registry, RegistryEntry<R, T> entry, Supplier<T> factory) {
		void register() { entry.bind(Registry.register(registry, entry.getId(), factory.get())); }
	}

	public interface BlockEntityFactory<T extends BlockEntity> {
		T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
	}

	public class BlockBuilder<T extends Block> {
		private final String name;
		private final Function<BlockBehaviour.Properties, T> factory;
		private boolean item;
		private final List<Consumer<? super T>> callbacks = new ArrayList<>();

		BlockBuilder(String name, Function<BlockBehaviour.Properties, T> factory) {
			this.name = name;
			this.factory = factory;
		}

		public BlockBuilder<T> onRegister(Consumer<? super T> callback) {
			callbacks.add(callback);
			return this;
		}

		public BlockBuilder<T> simpleItem() {
			item = true;
			return this;
		}

		public BlockEntry<T> register() {
			BlockEntry<T> entry = entry(BuiltInRegistries.BLOCK, name, () -> {
				T block = factory.apply(BlockBehaviour.Properties.of());
				// The callbacks run here while the block is built, before it is registered,
				// whereas Registrate runs them after registration.
				callbacks.forEach(callback -> callback.accept(block));
				return block;
			}, BlockEntry::new);
			if (item)
				entry(BuiltInRegistries.ITEM, name, () -> new BlockItem(entry.get(), new Item.Properties()), ItemEntry::new);
			return entry;
		}
	}

	public class ItemBuilder<T extends Item> {
		private final String name;
		private final Function<Item.Properties, T> factory;
		private UnaryOperator<Item.Properties> properties = UnaryOperator.identity();

		ItemBuilder(String name, Function<Item.Properties, T> factory) {
			this.name = name;
			this.factory = factory;
		}

		/**
		 * This replaces any earlier operator, whereas Registrate chains each new one onto the
		 * last.
		 */
		public ItemBuilder<T> properties(UnaryOperator<Item.Properties> properties) {
			this.properties = properties;
			return this;
		}

		public ItemEntry<T> register() {
			return entry(BuiltInRegistries.ITEM, name, () -> factory.apply(properties.apply(new Item.Properties())), ItemEntry::new);
		}
	}

	public class BlockEntityBuilder<T extends BlockEntity> {
		private final String name;
		private final BlockEntityFactory<T> factory;
		private final List<Supplier<? extends Block>> blocks = new ArrayList<>();

		BlockEntityBuilder(String name, BlockEntityFactory<T> factory) {
			this.name = name;
			this.factory = factory;
		}

		@SafeVarargs
		public final BlockEntityBuilder<T> validBlocks(Supplier<? extends Block>... blocks) {
			this.blocks.addAll(List.of(blocks));
			return this;
		}

		@SuppressWarnings("unchecked")
		public BlockEntityEntry<T> register() {
			BlockEntityType<T>[] type = new BlockEntityType[1];
			return entry(BuiltInRegistries.BLOCK_ENTITY_TYPE, name, () -> type[0] = new BlockEntityType<>(
					(pos, state) -> factory.create(type[0], pos, state), Set.copyOf(blocks.stream().map(Supplier::get).toList())),
					BlockEntityEntry::new);
		}
	}

	/**
	 * category is ignored here, while Registrate passes it to the entity type builder.
	 */
	public <T extends Entity> EntityBuilder<T> entity(String name, EntityType.EntityFactory<T> factory, MobCategory category) {
		return new EntityBuilder<>(name, factory);
	}

	public class EntityBuilder<T extends Entity> {
		private final String name;
		private final EntityType.EntityFactory<T> factory;
		private UnaryOperator<EntityType.Builder<T>> properties = UnaryOperator.identity();

		EntityBuilder(String name, EntityType.EntityFactory<T> factory) {
			this.name = name;
			this.factory = factory;
		}

		/**
		 * This replaces any earlier operator, whereas Registrate chains them.
		 */
		public EntityBuilder<T> properties(UnaryOperator<EntityType.Builder<T>> properties) {
			this.properties = properties;
			return this;
		}

		public EntityEntry<T> register() {
			return entry(BuiltInRegistries.ENTITY_TYPE, name, () -> properties.apply(EntityType.Builder.of(factory)).build(name), EntityEntry::new);
		}
	}
}
