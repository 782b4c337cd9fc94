// Stand-in for Create's movement context.
package com.simibubi.create.content.contraptions.behaviour;

import com.simibubi.create.content.contraptions.Contraption;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Carries only these five fields, while Create's context also holds the state, motion and saved
 * data.
 */
public class MovementContext {
	public Level world;
	public Contraption contraption;
	public BlockPos localPos;
	public Vec3 position;
	public Object temporaryData;

	public MovementContext(Level world, BlockPos localPos, Contraption contraption) {
		this.world = world;
		this.localPos = localPos;
		this.contraption = contraption;
	}
}
