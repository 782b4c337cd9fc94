// Stand-in for NeoForge's registry of fluid types.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.neoforge.fluids.FluidType;

public final class NeoForgeRegistries {
	public static final Registry<FluidType> FLUID_TYPES =
			new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.parse("neoforge:fluid_type")), null);
}
