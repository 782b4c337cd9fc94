/*
 * Drives a mesh trap while its contraption moves. On the client it now and then spawns bubble
 * particles. On the server, every 10 game ticks, it pulls loose item entities within 1.5 blocks
 * into the trap's mounted storage and captures qualifying entities within 1 block through
 * EntityCaptureHelper. Every 20 ticks it also moves one slot's worth of items into the
 * contraption's combined storage. The trap handler is looked up again each time by the block's
 * local position, and captured loot goes to the trap first, then to contraption storage.
 */
package com.fenrizo.createfisheryindustry.block.MeshTrap;

import com.fenrizo.createfisheryindustry.block.common.EntityCaptureHelper;
import com.fenrizo.createfisheryindustry.block.common.IItemReceiver;
import com.fenrizo.createfisheryindustry.block.common.MovementContextReceiver;
import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorage;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;

/**
 * Movement behaviour for the Mesh Trap on contraptions.
 * Allows capturing entities and collecting items while being moved.
 */
public class MeshTrapMovementBehaviour implements MovementBehaviour {
    /**
     * Half-width of a cube centred on the trap's world position: 1.5 gives a box 3 blocks on each
     * side.
     */
    private static final double COLLECTION_RANGE = 1.5;
    private static final double ENTITY_PROCESSING_RANGE = 1.0;
    private static final int TICK_INTERVAL = 10;

    @Override
    public void tick(MovementContext context) {
        Level world = context.world;

        if (world.isClientSide) {
            // Spawn working particles when moving
            if (world.getGameTime() % 20 == 0 && world.random.nextFloat() < 0.3f) {
                spawnWorkingParticles(context);
            }
            return;
        }

        if (!(world instanceof ServerLevel serverLevel)) return;

        // Run periodically
        if (world.getGameTime() % TICK_INTERVAL != 0) return;

        // Collect dropped items
        collectNearbyItems(context, serverLevel);

        // Capture nearby entities
        captureNearbyEntities(context, serverLevel);

        // Export items to contraption storage periodically
        if (world.getGameTime() % 20 == 0) {
            autoExportToContraptionStorage(context, serverLevel);
        }
    }

    private void collectNearbyItems(MovementContext context, ServerLevel level) {
        Vec3 worldPos = context.position;
        AABB effectiveAABB = new AABB(
                worldPos.subtract(COLLECTION_RANGE, COLLECTION_RANGE, COLLECTION_RANGE),
                worldPos.add(COLLECTION_RANGE, COLLECTION_RANGE, COLLECTION_RANGE)
        );

        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, effectiveAABB);
        if (items.isEmpty()) return;

        IItemHandler meshTrapHandler = getMeshTrapHandler(context);
        if (meshTrapHandler == null) return;

        for (ItemEntity itemEntity : items) {
            if (itemEntity == null || !itemEntity.isAlive()) continue;
            ItemStack stack = itemEntity.getItem();
            if (stack.isEmpty()) continue;

            // Slots are filled in order. If 40 items arrive and 25 fit, the entity is set to 15;
            // if none fit, the entity is left untouched.
            ItemStack remainder = insertItemToHandler(meshTrapHandler, stack);
            if (remainder.isEmpty()) {
                itemEntity.discard();
            } else if (remainder.getCount() < stack.getCount()) {
                itemEntity.setItem(remainder);
            }
        }
    }

    private void captureNearbyEntities(MovementContext context, ServerLevel level) {
        // Refreshed on every capture pass, before any capture check runs.
        CreateFisheryCommonConfig.refreshCache();

        Vec3 worldPos = context.position;
        AABB effectiveAABB = new AABB(
                worldPos.subtract(ENTITY_PROCESSING_RANGE, ENTITY_PROCESSING_RANGE, ENTITY_PROCESSING_RANGE),
                worldPos.add(ENTITY_PROCESSING_RANGE, ENTITY_PROCESSING_RANGE, ENTITY_PROCESSING_RANGE)
        );

        List<Entity> entities = level.getEntitiesOfClass(Entity.class, effectiveAABB);
        if (entities.isEmpty()) return;

        for (Entity entity : entities) {
            // Dead entities and those rejected by shouldCaptureEntity are skipped; each remaining
            // one is captured separately.
            if (!entity.isAlive() || !EntityCaptureHelper.shouldCaptureEntity(entity)) {
                continue;
            }

            // Create a receiver that stores captured items in the mesh trap
            IItemReceiver receiver = new MeshTrapItemReceiver(context);

            // Use the entity capture helper for loot generation and effects
            BlockPos capturePos = BlockPos.containing(context.position);
            // The cast requires every entity that passes shouldCaptureEntity to be a Mob; any
            // other type would throw ClassCastException here.
            EntityCaptureHelper.captureEntity((Mob) entity, level, capturePos, receiver);
        }
    }

    private void autoExportToContraptionStorage(MovementContext context, ServerLevel level) {
        IItemHandler meshTrapHandler = getMeshTrapHandler(context);
        if (meshTrapHandler == null) return;

        CombinedInvWrapper contraptionStorage = context.contraption.getStorage().getAllItems();
        if (contraptionStorage == null) return;

        for (int slot = 0; slot < meshTrapHandler.getSlots(); slot++) {
            // First a simulated extraction learns what the slot could give. Only the amount the
            // storage actually took is really removed afterwards: if 64 are simulated and 40 fit,
            // 40 leave the slot and 24 stay.
            ItemStack stackInSlot = meshTrapHandler.extractItem(slot, 64, true);
            if (stackInSlot.isEmpty()) continue;

            ItemStack remainder = ItemHandlerHelper.insertItem(contraptionStorage, stackInSlot, false);
            int transferred = stackInSlot.getCount() - remainder.getCount();

            if (transferred > 0) {
                meshTrapHandler.extractItem(slot, transferred, false);
                // Stops after the first slot that moved anything, so each export pass moves at
                // most one slot.
                return;
            }
        }
    }

    /**
     * Returns null when the storage map is absent or the entry at the trap's local position is not
     * mesh trap storage, such as when mounting produced no storage.
     */
    private IItemHandler getMeshTrapHandler(MovementContext context) {
        Map<BlockPos, MountedItemStorage> mountedStorages = context.contraption.getStorage().getAllItemStorages();
        if (mountedStorages == null) return null;

        MountedItemStorage storage = mountedStorages.get(context.localPos);
        if (storage instanceof MeshTrapMountedStorage meshTrapStorage) {
            return meshTrapStorage.getHandler();
        }
        return null;
    }

    private ItemStack insertItemToHandler(IItemHandler handler, ItemStack stack) {
        // Works on a copy so the entity's own stack keeps its count for the comparison made by the
        // caller.
        ItemStack remainder = stack.copy();
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            remainder = handler.insertItem(slot, remainder, false);
            if (remainder.isEmpty()) break;
        }
        return remainder;
    }

    private void spawnWorkingParticles(MovementContext context) {
        Level world = context.world;
        // Each axis gets a random offset of up to ±0.25 block.
        double x = context.position.x + (world.random.nextDouble() - 0.5) * 0.5;
        double y = context.position.y + (world.random.nextDouble() - 0.5) * 0.5;
        double z = context.position.z + (world.random.nextDouble() - 0.5) * 0.5;
        world.addParticle(ParticleTypes.BUBBLE_POP, x, y, z, 0, 0, 0);
    }

    /**
     * Item receiver for mesh trap - stores items in the trap's inventory,
     * falling back to the contraption storage.
     */
    private static class MeshTrapItemReceiver implements IItemReceiver {
        private final MovementContext context;

        public MeshTrapItemReceiver(MovementContext context) {
            this.context = context;
        }

        @Override
        public boolean canReceive() {
            IItemHandler meshTrapHandler = getMeshTrapHandlerFromContext(context);

            // Check mesh trap inventory first
            if (meshTrapHandler != null) {
                for (int i = 0; i < meshTrapHandler.getSlots(); i++) {
                    ItemStack stackInSlot = meshTrapHandler.getStackInSlot(i);
                    // Any empty or non-full slot counts as room, whatever item it holds. This can
                    // report true even when the incoming item will not fit.
                    if (stackInSlot.isEmpty() || stackInSlot.getCount() < stackInSlot.getMaxStackSize()) {
                        return true;
                    }
                }
            }

            // Check contraption storage as backup
            return new MovementContextReceiver(context).canReceive();
        }

        @Override
        public boolean receiveItem(ItemStack stack) {
            if (stack.isEmpty()) return false;

            IItemHandler meshTrapHandler = getMeshTrapHandlerFromContext(context);

            // Try mesh trap first
            if (meshTrapHandler != null) {
                ItemStack remainder = insertToHandler(meshTrapHandler, stack);
                if (remainder.isEmpty()) {
                    return true;
                }
                // The caller's stack is reduced to the leftover before the fallback: if 10 are
                // offered and the trap takes 6, the count becomes 4 and only those 4 go to
                // contraption storage.
                stack.setCount(remainder.getCount());
            }

            // Try contraption storage as fallback
            return new MovementContextReceiver(context).receiveItem(stack);
        }

        private IItemHandler getMeshTrapHandlerFromContext(MovementContext ctx) {
            Map<BlockPos, MountedItemStorage> mountedStorages = ctx.contraption.getStorage().getAllItemStorages();
            if (mountedStorages == null) return null;

            MountedItemStorage storage = mountedStorages.get(ctx.localPos);
            if (storage instanceof MeshTrapMountedStorage meshTrapStorage) {
                return meshTrapStorage.getHandler();
            }
            return null;
        }

        private ItemStack insertToHandler(IItemHandler handler, ItemStack stack) {
            ItemStack remainder = stack.copy();
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                remainder = handler.insertItem(slot, remainder, false);
                if (remainder.isEmpty()) break;
            }
            return remainder;
        }
    }
}
