/*
 * Ties the mesh trap storage codec to a storage type and, when a contraption is assembled,
 * snapshots a mesh trap block entity's inventory into a new mounted storage.
 */
package com.fenrizo.createfisheryindustry.block.MeshTrap;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class MeshTrapMountedStorageType extends MountedItemStorageType<MeshTrapMountedStorage> {
    public MeshTrapMountedStorageType() {
        super(MeshTrapMountedStorage.CODEC);
    }

    @Override
    @Nullable
    public MeshTrapMountedStorage mount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be) {
        // Any other block entity, or none, yields null, so no mounted storage is created for that
        // block.
        if (be instanceof MeshTrapBlockEntity meshTrap) {
            return MeshTrapMountedStorage.fromMeshTrap(meshTrap);
        }
        return null;
    }
}
