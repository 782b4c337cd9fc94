// Stand-in for Create's contraption entity.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContraptionEntity extends Entity {
	protected Contraption contraption;
	protected AbstractContraptionEntity(EntityType<?> type, Level level) { super(type, level); }
	public Contraption getContraption() { return contraption; }
	public abstract Vec3 toGlobalVector(Vec3 localVec, float partialTicks);

	@Override
	public void tick() {
		super.tick();
		// Here every actor's behaviour is ticked with its world and centred position set, while
		// Create's entity also checks whether each actor is active and moves the contraption.
		contraption.getActors().forEach(actor -> {
			actor.getRight().world = level();
			actor.getRight().position = toGlobalVector(Vec3.atCenterOf(actor.getLeft().pos()), 1);
			MovementBehaviour.REGISTRY.get(actor.getLeft().state().getBlock()).tick(actor.getRight());
		});
	}

	public boolean handlePlayerInteraction(Player player, BlockPos localPos) {
		MountedItemStorage storage = contraption.getStorage().getAllItemStorages().get(localPos);
		return storage != null && player instanceof ServerPlayer serverPlayer
				&& storage.handleInteraction(serverPlayer, contraption, contraption.getBlocks().get(localPos));
	}

	public void disassemble() {
		contraption.getActors().forEach(actor -> MovementBehaviour.REGISTRY.get(actor.getLeft().state().getBlock()).stopMoving(actor.getRight()));
		contraption.addBlocksToWorld(level(), this);
		discard();
	}
}
