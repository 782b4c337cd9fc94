/*
 * Keeps a mesh trap's inventory while the trap rides on a contraption. fromMeshTrap turns the
 * block entity's non-empty stacks into slot-tagged compound tags, and the constructor replays
 * those tags into a Handler. CODEC round-trips the same slot count and tag list, and unmount
 * copies the slots back into the block entity. The Handler reports each content change through
 * onChange, which sets dirty. Registries come from the level or the running server and are handed
 * to the Handler so item tags can be read and written.
 */
package com.fenrizo.createfisheryindustry.block.MeshTrap;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryMountedStorageTypes;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.WrapperMountedItemStorage;
import com.simibubi.create.content.contraptions.Contraption;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mounted storage for Mesh Trap on contraptions.
 * Holds the trap's items while it is moved on a Contraption.
 */
public class MeshTrapMountedStorage extends WrapperMountedItemStorage<MeshTrapMountedStorage.Handler> {
    /**
     * Encodes the slot count and the tag list from serializeItemsAsCompoundList. Decoding calls
     * the two-argument constructor, which takes its registries from the current server, so
     * decoding relies on one being available.
     */
    public static final MapCodec<MeshTrapMountedStorage> CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
                Codec.INT.fieldOf("slots").forGetter(MeshTrapMountedStorage::getSlots),
                Codec.list(CompoundTag.CODEC).fieldOf("items").forGetter(MeshTrapMountedStorage::serializeItemsAsCompoundList)
        ).apply(instance, MeshTrapMountedStorage::new)
    );

    /**
     * Set to true by the Handler's onChange callback after any slot change made once construction
     * has finished.
     */
    private boolean dirty;

    @Nullable
    private HolderLookup.Provider registries;

    protected MeshTrapMountedStorage(MountedItemStorageType<?> type, int slots, List<CompoundTag> items, @Nullable HolderLookup.Provider registries) {
        super((MountedItemStorageType) type, new Handler(slots));
        this.registries = registries;
        // Registries must be set before deserializing, because item parsing reads them.
        wrapped.setRegistries(registries);
        // A null or empty list leaves every slot empty.
        if (items != null && !items.isEmpty()) {
            wrapped.deserializeItemsFromCompoundList(items);
        }
        // Hooked only after loading. Until then onChange is the no-op lambda, so the
        // setStackInSlot calls made while deserializing do not set dirty.
        wrapped.onChange = () -> dirty = true;
    }

    protected MeshTrapMountedStorage(int slots, List<CompoundTag> items) {
        this(CreateFisheryMountedStorageTypes.MESH_TRAP.get(), slots, items,
                ServerLifecycleHooks.getCurrentServer().registryAccess());
    }

    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be) {
        // Transfer items back to the mesh trap block entity
        if (be instanceof MeshTrapBlockEntity meshTrap) {
            ItemStackHandler inventory = meshTrap.getInventory();
            // Only the overlapping slot range is copied: with 9 block slots and 12 stored, slots
            // 9–11 are not copied. Copies keep the block entity from sharing stack instances with
            // the handler, and an empty stored slot overwrites the block's slot with an empty
            // stack.
            for (int i = 0; i < Math.min(inventory.getSlots(), wrapped.getSlots()); i++) {
                inventory.setStackInSlot(i, wrapped.getStackInSlot(i).copy());
            }
            meshTrap.setChanged();
        }
    }

    @Override
    public boolean handleInteraction(ServerPlayer player, Contraption contraption, StructureTemplate.StructureBlockInfo info) {
        // Allow players to retrieve captured items
        Handler handler = getHandler();
        // The total only chooses which message to show when nothing could be extracted.
        int totalItems = 0;
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);
            if (!slotStack.isEmpty()) {
                totalItems += slotStack.getCount();
            }
        }

        // Extract one stack from the first non-empty slot
        ItemStack extracted = ItemStack.EMPTY;
        for (int i = 0; i < handler.getSlots(); i++) {
            // Each attempt asks for up to 64, capped by what the slot holds, and the first slot
            // that yields anything ends the loop. For example, with slot 0 empty and 20 items in
            // slot 1, the 20 items come from slot 1, so one click drains at most one slot.
            extracted = handler.extractItem(i, 64, false);
            if (!extracted.isEmpty()) {
                break;
            }
        }

        if (!extracted.isEmpty()) {
            ItemHandlerHelper.giveItemToPlayer(player, extracted);
            player.displayClientMessage(Component.translatable("create_fishery.mesh_trap.extracted",
                    extracted.getCount(), Component.translatable(extracted.getDescriptionId())), true);
            return true;
        } else if (totalItems > 0) {
            player.displayClientMessage(Component.translatable("create_fishery.mesh_trap.extraction_failed"), true);
        } else {
            player.displayClientMessage(Component.translatable("create_fishery.mesh_trap.empty"), true);
        }
        // Every branch reports the interaction as handled.
        return true;
    }

    public int getSlots() {
        return wrapped.getSlots();
    }

    public List<CompoundTag> serializeItemsAsCompoundList() {
        return wrapped.serializeItemsAsCompoundList();
    }

    public Handler getHandler() {
        return wrapped;
    }

    /**
     * Create a MeshTrapMountedStorage from an existing MeshTrapBlockEntity.
     * This preserves the current inventory (including captured items).
     */
    public static MeshTrapMountedStorage fromMeshTrap(MeshTrapBlockEntity meshTrap) {
        ItemStackHandler inventory = meshTrap.getInventory();
        // Requires the block entity to be in a level; its registry access is used both to save the
        // stacks and for the new storage.
        RegistryAccess access = meshTrap.getLevel().registryAccess();
        List<CompoundTag> items = new ArrayList<>();
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.isEmpty()) {
                // The slot index is stored as a byte next to the item data. The &255 read in
                // deserializeItemsFromCompoundList turns it back into an index from 0 to 255.
                CompoundTag itemTag = (CompoundTag) stack.save(access, new CompoundTag());
                itemTag.putByte("Slot", (byte) i);
                items.add(itemTag);
            }
        }
        return new MeshTrapMountedStorage(
                CreateFisheryMountedStorageTypes.MESH_TRAP.get(),
                inventory.getSlots(),
                items,
                access
        );
    }

    // ========== Inner Handler Class ==========

    public static final class Handler extends ItemStackHandler {
        private Runnable onChange = () -> {};

        @Nullable
        private HolderLookup.Provider registries;

        public Handler(int slots) {
            super(slots);
        }

        public void setRegistries(@Nullable HolderLookup.Provider registries) {
            this.registries = registries;
        }

        public void deserializeItemsFromCompoundList(List<CompoundTag> items) {
            for (CompoundTag itemTag : items) {
                // Masking reads the byte as unsigned, so slot 200 comes back as 200 rather than
                // -56. Indexes at or beyond this handler's slot count are skipped.
                int slot = itemTag.getByte("Slot") & 255;
                if (slot >= 0 && slot < getSlots()) {
                    // parseOptional gives an empty stack for a tag it cannot parse instead of
                    // throwing.
                    ItemStack stack = ItemStack.parseOptional(registries, itemTag);
                    setStackInSlot(slot, stack);
                }
            }
        }

        public List<CompoundTag> serializeItemsAsCompoundList() {
            List<CompoundTag> items = new ArrayList<>();
            for (int i = 0; i < getSlots(); i++) {
                ItemStack stack = getStackInSlot(i);
                if (!stack.isEmpty()) {
                    // Uses the same tag layout as fromMeshTrap, so either list can feed the
                    // constructor.
                    CompoundTag itemTag = (CompoundTag) stack.save(registries, new CompoundTag());
                    itemTag.putByte("Slot", (byte) i);
                    items.add(itemTag);
                }
            }
            return items;
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Every slot accepts any item.
            return true;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Called once for each changed slot, so a bulk load after the hook would set dirty
            // many times, which has the same effect as once.
            onChange.run();
        }
    }
}
