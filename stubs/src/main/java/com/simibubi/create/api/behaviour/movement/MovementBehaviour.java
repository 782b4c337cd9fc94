// Stand-in for Create's movement behaviour, registered per block.
package com.simibubi.create.api.behaviour.movement;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import java.util.*;

import net.minecraft.world.level.block.Block;

public interface MovementBehaviour {
	/**
	 * A plain HashMap here, unlike Create, which uses a SimpleRegistry.
	 */
	Map<Block, MovementBehaviour> REGISTRY = new HashMap<>();
	default void tick(MovementContext context) {}
	default void stopMoving(MovementContext context) {}
}
