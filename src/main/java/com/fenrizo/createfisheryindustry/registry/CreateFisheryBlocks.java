package com.fenrizo.createfisheryindustry.registry;

import static com.fenrizo.createfisheryindustry.CreateFisheryMod.REGISTRATE;

import com.fenrizo.createfisheryindustry.block.FrameTrap.FrameTrapBlock;
import com.fenrizo.createfisheryindustry.block.FrameTrap.FrameTrapMovementBehaviour;
import com.fenrizo.createfisheryindustry.block.MeshTrap.MeshTrapBlock;
import com.fenrizo.createfisheryindustry.block.MeshTrap.MeshTrapBlockEntity;
import com.fenrizo.createfisheryindustry.block.MeshTrap.MeshTrapMovementBehaviour;
import com.fenrizo.createfisheryindustry.block.TrapBearing.TrapBearingBlock;
import com.fenrizo.createfisheryindustry.block.TrapBearing.TrapBearingBlockEntity;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.entry.BlockEntry;

public class CreateFisheryBlocks {

    public static final BlockEntry<TrapBearingBlock> TRAP_BEARING = REGISTRATE.block("trap_bearing", TrapBearingBlock::new)
            .register();
    public static final BlockEntityEntry<TrapBearingBlockEntity> TRAP_BEARING_ENTITY = REGISTRATE
            .blockEntity("trap_bearing", TrapBearingBlockEntity::new)
            .validBlocks(TRAP_BEARING)
            .register();

    public static final BlockEntry<FrameTrapBlock> FRAME_TRAP = REGISTRATE.block("frame_trap", FrameTrapBlock::new)
            .onRegister(block -> MovementBehaviour.REGISTRY.put(block, new FrameTrapMovementBehaviour()))
            .register();

    public static final BlockEntry<MeshTrapBlock> MESH_TRAP = REGISTRATE.block("mesh_trap", MeshTrapBlock::new)
            .onRegister(block -> MovementBehaviour.REGISTRY.put(block, new MeshTrapMovementBehaviour()))
            .onRegister(block -> MountedItemStorageType.BY_BLOCK.put(block, CreateFisheryMountedStorageTypes.MESH_TRAP))
            .register();
    public static final BlockEntityEntry<MeshTrapBlockEntity> MESH_TRAP_ENTITY = REGISTRATE
            .blockEntity("mesh_trap", MeshTrapBlockEntity::new)
            .validBlocks(MESH_TRAP)
            .register();

    /**
     * Calling this loads the class, which queues every block above with REGISTRATE.
     */
    public static void register() {
    }
}
