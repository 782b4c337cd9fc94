/*
 * Runs while a frame trap rides a moving contraption. On each server tick it gathers items lying
 * in its current block space into a nine-slot buffer kept in the movement context. In the same
 * space, it turns capturable mobs into loot sent to contraption storage. When movement stops, the
 * buffer is offered to that storage, and whatever remains drops at the trap's position.
 */
package com.fenrizo.createfisheryindustry.block.FrameTrap;

import com.fenrizo.createfisheryindustry.block.common.EntityCaptureHelper;
import com.fenrizo.createfisheryindustry.block.common.MovementContextReceiver;
import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Frame traps sweep the block space they pass: dropped items go into the frame's own inventory,
 * captured mobs' loot into the contraption storage.
 */
public class FrameTrapMovementBehaviour implements MovementBehaviour {

    @Override
    public void tick(MovementContext context) {
        // Client copies of the contraption do nothing.
        if (!(context.world instanceof ServerLevel level)) {
            return;
        }
        // The buffer lives in temporaryData and is created on the first server tick, then reused;
        // a value of any other type is replaced.
        if (!(context.temporaryData instanceof FrameTrapContext)) {
            context.temporaryData = new FrameTrapContext();
        }
        FrameTrapContext frameTrap = (FrameTrapContext) context.temporaryData;

        // The block containing the trap's current position; for example, (3.7, 64.2, -1.5) gives
        // block (3, 64, -2).
        BlockPos pos = BlockPos.containing(context.position);
        AABB area = new AABB(pos);
        for (ItemEntity itemEntity : level.getEntitiesOfClass(ItemEntity.class, area, Entity::isAlive)) {
            // Inserts a copy, then either removes the entity or leaves it the remainder, so a
            // partial fit keeps the rest on the ground.
            ItemStack remainder = ItemHandlerHelper.insertItem(frameTrap.getInventory(), itemEntity.getItem().copy(), false);
            if (remainder.isEmpty()) {
                itemEntity.discard();
            } else {
                itemEntity.setItem(remainder);
            }
        }

        // Reparses the capture list every tick, before the filter below reads the cache, so edited
        // config values apply immediately.
        CreateFisheryCommonConfig.refreshCache();
        for (Mob mob : level.getEntitiesOfClass(Mob.class, area, EntityCaptureHelper::shouldCaptureEntity)) {
            // Mob loot bypasses the frame's buffer and goes straight to the contraption storage
            // through the receiver.
            EntityCaptureHelper.captureEntity(mob, level, pos, new MovementContextReceiver(context));
        }
    }

    @Override
    public void stopMoving(MovementContext context) {
        // No buffer means the trap never ticked on the server, so there is nothing to flush.
        if (!(context.temporaryData instanceof FrameTrapContext frameTrap)) {
            return;
        }
        MovementContextReceiver receiver = new MovementContextReceiver(context);
        BlockPos pos = BlockPos.containing(context.position);
        for (int slot = 0; slot < frameTrap.getInventory().getSlots(); slot++) {
            ItemStack stack = frameTrap.getInventory().getStackInSlot(slot);
            // What the storage does not take stays in stack and drops.
            receiver.receiveItem(stack);
            // dropItemStack does nothing for an empty stack, so fully stored slots drop nothing.
            Containers.dropItemStack(context.world, pos.getX(), pos.getY(), pos.getZ(), stack);
        }
    }

    public static class FrameTrapContext {
        /**
         * Nine slots; once they cannot take more, further items stay on the ground.
         */
        private final ItemStackHandler inventory = new ItemStackHandler(9);

        public ItemStackHandler getInventory() {
            return inventory;
        }
    }
}
