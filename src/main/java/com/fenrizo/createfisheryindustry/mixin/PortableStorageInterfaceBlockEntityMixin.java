/*
 * Hooks the end of Create's portable storage interface content-transfer callback on the server.
 * When the interface in front of this one is mid-transfer, items are pulled from the nearby
 * contraption's mounted storage and from each frame trap actor's inventory into this interface's
 * item handler. The injected method finds that interface, picks a live contraption entity near it,
 * then calls transferItems first for the combined storage and then for each FrameTrap context.
 * getItemHandler resolves the destination through the NeoForge block capability. Each missing
 * piece along that chain returns early with a debug log before anything is moved.
 */
package com.fenrizo.createfisheryindustry.mixin;

import com.fenrizo.createfisheryindustry.block.FrameTrap.FrameTrapMovementBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.MountedStorageManager;
import com.simibubi.create.content.contraptions.actors.psi.PortableItemInterfaceBlockEntity;
import com.simibubi.create.content.contraptions.actors.psi.PortableStorageInterfaceBlock;
import com.simibubi.create.content.contraptions.actors.psi.PortableStorageInterfaceBlockEntity;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;

import org.apache.commons.lang3.tuple.MutablePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PortableStorageInterfaceBlockEntity.class)
public class PortableStorageInterfaceBlockEntityMixin {
    private static final Logger LOGGER = LoggerFactory.getLogger("CreateFisheryIndustry"); // 添加日志记录器

    /**
     * Runs at TAIL, so Create's own onContentTransferred body has already finished each time this
     * fires; remap is off because the target is a Create method rather than a mapped Minecraft
     * one.
     */
    @Inject(method = "onContentTransferred", at = @At("TAIL"), remap = false)
    private void injectFrameTrapTransfer(CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a subtype at compile time,
        // while at runtime this is the interface block entity.
        PortableStorageInterfaceBlockEntity self = (PortableStorageInterfaceBlockEntity) (Object) this;
        LOGGER.debug("Mixin injected: onContentTransferred called for PSI at {}", self.getBlockPos());

        Level level = self.getLevel();
        // Stopping on the client means inventories are only changed on the server side.
        if (level == null || level.isClientSide) {
            LOGGER.debug("Exiting: Null level or client side for PSI at {}", self.getBlockPos());
            return;
        }

        // Null here covers non-item interfaces and handlers that are not modifiable, so nothing
        // can be inserted.
        IItemHandlerModifiable selfInventory = getItemHandler(self);
        if (selfInventory == null) {
            LOGGER.debug("Exiting: Self inventory is null for PSI at {}", self.getBlockPos());
            return;
        }
        LOGGER.debug("Self inventory found with {} slots for PSI at {}", selfInventory.getSlots(), self.getBlockPos());

        BlockState state = self.getBlockState();
        Direction facing = state.getValue(PortableStorageInterfaceBlock.FACING);
        // The interface being checked is taken to be the block directly along FACING; for example,
        // facing north from (0, 64, 0) gives (0, 64, -1).
        BlockPos targetPos = self.getBlockPos().relative(facing);
        LOGGER.debug("Target PSI position: {} for PSI at {}", targetPos, self.getBlockPos());

        BlockEntity targetBlockEntity = level.getBlockEntity(targetPos);
        if (!(targetBlockEntity instanceof PortableStorageInterfaceBlockEntity targetPSI)) {
            LOGGER.debug("Exiting: Target at {} is not PSI for PSI at {}", targetPos, self.getBlockPos());
            return;
        }
        LOGGER.debug("Target PSI found at {} for PSI at {}", targetPos, self.getBlockPos());

        // Both checks must pass; a target that can transfer but is not currently transferring also
        // ends the hook.
        if (!targetPSI.canTransfer() || !targetPSI.isTransferring()) {
            LOGGER.debug("Exiting: Target PSI canTransfer={}, isTransferring={} at {} for PSI at {}",
                    targetPSI.canTransfer(), targetPSI.isTransferring(), targetPos, self.getBlockPos());
            return;
        }
        LOGGER.debug("Target PSI is connected and transferring at {} for PSI at {}", targetPos, self.getBlockPos());

        // The search box is the target's block grown by 3 on every side, a 7×7×7 region, so
        // contraptions that are close but not docked can also match.
        List<AbstractContraptionEntity> entities = level.getEntitiesOfClass(
                AbstractContraptionEntity.class,
                new AABB(targetPSI.getBlockPos()).inflate(3)
        );
        // The first alive entity with a contraption in list order is used; with several
        // contraptions in range, only that one is drained.
        AbstractContraptionEntity contraptionEntity = entities.stream()
                .filter(e -> e.isAlive() && e.getContraption() != null)
                .findFirst()
                .orElse(null);

        if (contraptionEntity == null) {
            LOGGER.debug("Exiting: No contraption entity found near {} for PSI at {}", targetPos, self.getBlockPos());
            return;
        }
        LOGGER.debug("Contraption entity found: {} for PSI at {}", contraptionEntity, self.getBlockPos());

        Contraption contraption = contraptionEntity.getContraption();
        if (contraption == null) {
            LOGGER.debug("Exiting: Contraption is null for PSI at {}", self.getBlockPos());
            return;
        }

        MountedStorageManager storageManager = contraption.getStorage();
        // The combined wrapper spans all item storages mounted on the contraption, so one pass of
        // transferItems covers every chest on it.
        CombinedInvWrapper allItems = storageManager.getAllItems();
        if (allItems == null) {
            LOGGER.debug("Exiting: Contraption inventory is null for PSI at {}", self.getBlockPos());
            return;
        }
        LOGGER.debug("Contraption inventory found with {} slots for PSI at {}", allItems.getSlots(), self.getBlockPos());

        transferItems(selfInventory, allItems);
        LOGGER.debug("Transferred items from contraption inventory for PSI at {}", self.getBlockPos());

        // Each actor pairs its block info with its movement context, and only contexts whose
        // temporaryData is a FrameTrapContext contribute items.
        List<MutablePair<StructureTemplate.StructureBlockInfo, MovementContext>> actors = contraption.getActors();
        for (MutablePair<StructureTemplate.StructureBlockInfo, MovementContext> actor : actors) {
            MovementContext context = actor.getRight();
            if (context != null && context.temporaryData instanceof FrameTrapMovementBehaviour.FrameTrapContext) {
                FrameTrapMovementBehaviour.FrameTrapContext frameTrapContext =
                        (FrameTrapMovementBehaviour.FrameTrapContext) context.temporaryData;
                ItemStackHandler frameTrapInventory = frameTrapContext.getInventory();
                if (frameTrapInventory != null) {
                    LOGGER.debug("FrameTrap inventory found with {} slots at position {} for PSI at {}",
                            frameTrapInventory.getSlots(), actor.getLeft().pos(), self.getBlockPos());
                    // Each trap drains into the same destination after the mounted storage, so
                    // when space is short the mounted storage is served first and later traps keep
                    // their items.
                    transferItems(selfInventory, frameTrapInventory);
                } else {
                    LOGGER.debug("FrameTrap inventory is null at position {} for PSI at {}",
                            actor.getLeft().pos(), self.getBlockPos());
                }
            }
        }
        LOGGER.debug("FrameTrap transfer complete for PSI at {}", self.getBlockPos());
    }

    private IItemHandlerModifiable getItemHandler(PortableStorageInterfaceBlockEntity psi) {
        if (psi instanceof PortableItemInterfaceBlockEntity) {
            IItemHandler handler = psi.getLevel().getCapability(
                    Capabilities.ItemHandler.BLOCK,
                    psi.getBlockPos(),
                    psi.getBlockState(),
                    psi,
                    null
            );
            if (handler instanceof IItemHandlerModifiable) {
                LOGGER.debug("Item handler found for PSI at {}", psi.getBlockPos());
                return (IItemHandlerModifiable) handler;
            } else {
                LOGGER.debug("No modifiable item handler found for PSI at {}", psi.getBlockPos());
                return null;
            }
        } else {
            LOGGER.debug("PSI at {} is not PortableItemInterfaceBlockEntity", psi.getBlockPos());
            return null;
        }
    }

    /**
     * Moves whole stacks slot by slot from source to target and puts back whatever does not fit.
     * For example, 20 items in a source slot, with room for 16 in target slot 0 and 4 in slot 1,
     * leaves nothing to return; a full target sends all 20 back.
     */
    private void transferItems(IItemHandlerModifiable target, IItemHandler source) {
        for (int sourceSlot = 0; sourceSlot < source.getSlots(); sourceSlot++) {
            ItemStack sourceStack = source.getStackInSlot(sourceSlot);
            if (sourceStack.isEmpty()) continue;

            // The request is the slot's full count, but the handler may give back less, and the
            // rest of the loop only works with what was actually extracted.
            ItemStack extracted = source.extractItem(sourceSlot, sourceStack.getCount(), false);
            if (extracted.isEmpty()) continue;
            LOGGER.debug("Extracted {}x {} from source slot {}",
                    extracted.getCount(), extracted.getItem().getDescriptionId(), sourceSlot);

            ItemStack remainder = extracted.copy();
            for (int targetSlot = 0; targetSlot < target.getSlots(); targetSlot++) {
                // Inserting is committed, not simulated, and the returned leftover becomes the
                // input for the next target slot.
                remainder = target.insertItem(targetSlot, remainder, false);
                if (remainder.isEmpty()) break;
            }

            if (!remainder.isEmpty()) {
                LOGGER.debug("Returned {}x {} to source slot {}",
                        remainder.getCount(), remainder.getItem().getDescriptionId(), sourceSlot);
                // Leftovers go back into the slot they came from, so a full target leaves the
                // source much as it was.
                source.insertItem(sourceSlot, remainder, false);
            }
        }
    }
}
