// Stand-in for Minecraft's vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;

/**
 * Only one fluid per liquid is registered here; Minecraft also registers flowing water and flowing
 * lava.
 */
public final class Fluids {
	public static final Fluid EMPTY = register("empty", new Fluid(null) {
	});
	public static final FlowingFluid WATER = register("water", new FlowingFluid(FluidTags.WATER) {
	});
	public static final FlowingFluid LAVA = register("lava", new FlowingFluid(FluidTags.LAVA) {
	});

	private static <T extends Fluid> T register(String name, T fluid) {
		return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid);
	}
}
