// Stand-in for Create's built-in registries.
package com.simibubi.create.api.registry;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class CreateBuiltInRegistries {
	public static final Registry<com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType> ARM_INTERACTION_POINT_TYPE =
			new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("create", "arm_interaction_point_type")), null);
}
