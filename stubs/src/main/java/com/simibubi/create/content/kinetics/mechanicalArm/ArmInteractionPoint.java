// Stand-in for Create's mechanical arm point.
package com.simibubi.create.content.kinetics.mechanicalArm;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ArmInteractionPoint {
	public ArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {}

	// The arm asks every registered type in turn for a point on the block it is aimed at.
	public static ArmInteractionPoint create(Level level, BlockPos pos, BlockState state) {
		for (var type : com.simibubi.create.api.registry.CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE)
			if (type.canCreatePoint(level, pos, state))
				return type.createPoint(level, pos, state);
		return null;
	}
}
