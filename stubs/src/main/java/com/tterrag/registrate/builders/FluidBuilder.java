// Stand-in for Registrate's fluid builder.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.util.entry.*;
import java.util.function.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class FluidBuilder {
	private final CreateRegistrate owner;
	private final String name;
	private final FluidType.Properties typeProperties = FluidType.Properties.create();
	private final Item.Properties bucketProperties = new Item.Properties();
	private final BaseFlowingFluid.Properties fluidProperties;
	private Function<BaseFlowingFluid.Properties, ? extends BaseFlowingFluid> source;
	private BiFunction<FlowingFluid, BlockBehaviour.Properties, ? extends LiquidBlock> block;

	public FluidBuilder(CreateRegistrate owner, String name, FluidTypeFactory type) {
		this.owner = owner;
		this.name = name;
		fluidProperties = new BaseFlowingFluid.Properties(owner.entry(NeoForgeRegistries.FLUID_TYPES, name,
				() -> type.create(typeProperties, texture("_still"), texture("_flow")), RegistryEntry::new));
	}

	private ResourceLocation texture(String suffix) {
		return ResourceLocation.fromNamespaceAndPath(owner.getModid(), "fluid/" + name + suffix);
	}

	/**
	 * The name is ignored here, while Registrate adds it to generated lang data.
	 */
	public FluidBuilder lang(String name) { return this; }
	public FluidBuilder properties(UnaryOperator<FluidType.Properties> p) { p.apply(typeProperties); return this; }
	public FluidBuilder fluidProperties(UnaryOperator<BaseFlowingFluid.Properties> p) { p.apply(fluidProperties); return this; }
	public FluidBuilder source(Function<BaseFlowingFluid.Properties, ? extends BaseFlowingFluid> f) { source = f; return this; }
	public FluidBuilder block(BiFunction<FlowingFluid, BlockBehaviour.Properties, ? extends LiquidBlock> f) { block = f; return this; }
	/**
	 * The callback never runs here, while Registrate runs it during data generation.
	 */
	public FluidBuilder blockstate(BiConsumer<DataGenContext<Block, LiquidBlock>, RegistrateBlockstateProvider> c) { return this; }
	/**
	 * This returns the same builder, while Registrate's build returns the parent builder.
	 */
	public FluidBuilder build() { return this; }
	public Bucket bucket() { return new Bucket(); }

	public FluidEntry<BaseFlowingFluid.Flowing> register() {
		var still = source.apply(fluidProperties);
		fluidProperties.block(owner.entry(BuiltInRegistries.BLOCK, name, () -> block.apply(still, BlockBehaviour.Properties.of()), BlockEntry::new));
		owner.entry(BuiltInRegistries.FLUID, name, () -> still, RegistryEntry::new);
		ItemEntry<BucketItem> bucket = owner.entry(BuiltInRegistries.ITEM, name + "_bucket", () -> new BucketItem(still, bucketProperties), ItemEntry::new);
		return owner.entry(BuiltInRegistries.FLUID, "flowing_" + name, () -> new BaseFlowingFluid.Flowing(fluidProperties), id -> new FluidEntry<>(id, bucket));
	}

	public interface FluidTypeFactory {
		FluidType create(FluidType.Properties properties, ResourceLocation stillTexture, ResourceLocation flowingTexture);
	}

	public class Bucket {
		public Bucket properties(UnaryOperator<Item.Properties> p) { p.apply(bucketProperties); return this; }
		public Bucket lang(String name) { return this; }
		public FluidBuilder build() { return FluidBuilder.this; }
	}
}
