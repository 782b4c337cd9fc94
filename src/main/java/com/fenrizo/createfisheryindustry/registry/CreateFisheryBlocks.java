/*
 * Declares the mod's blocks and block entities through REGISTRATE as static fields, queued when
 * the class initializes, which the empty register method triggers. Static initializers run in
 * source order, so each block entity follows the block it names in validBlocks. onRegister
 * callbacks add Create movement behaviours for the frame and mesh traps, and a mounted storage
 * type for the mesh trap, once those blocks are registered. The static block runs after every
 * field and registers four arm interaction point types.
 */
package com.fenrizo.createfisheryindustry.registry;

import static com.fenrizo.createfisheryindustry.CreateFisheryMod.REGISTRATE;

import com.fenrizo.createfisheryindustry.block.BaitTrap.*;
import com.fenrizo.createfisheryindustry.block.FrameTrap.FrameTrapBlock;
import com.fenrizo.createfisheryindustry.block.FrameTrap.FrameTrapMovementBehaviour;
import com.fenrizo.createfisheryindustry.block.MeshTrap.MeshTrapBlock;
import com.fenrizo.createfisheryindustry.block.MeshTrap.MeshTrapBlockEntity;
import com.fenrizo.createfisheryindustry.block.MeshTrap.MeshTrapMovementBehaviour;
import com.fenrizo.createfisheryindustry.block.SmartMesh.SmartMeshInteractionPointType;
import com.fenrizo.createfisheryindustry.block.SmartNozzle.*;
import com.fenrizo.createfisheryindustry.block.TrapBearing.TrapBearingBlock;
import com.fenrizo.createfisheryindustry.block.TrapBearing.TrapBearingBlockEntity;
import com.fenrizo.createfisheryindustry.block.TrapNozzle.*;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.world.level.block.Block;

public class CreateFisheryBlocks {

    /**
     * The stress config matches this block by the id "trap_bearing" to give it its stress impact.
     */
    public static final BlockEntry<TrapBearingBlock> TRAP_BEARING = REGISTRATE.block("trap_bearing", TrapBearingBlock::new)
            .simpleItem()
            .register();
    /**
     * Uses the same name as its block, but in the block entity registry.
     */
    public static final BlockEntityEntry<TrapBearingBlockEntity> TRAP_BEARING_ENTITY = REGISTRATE
            .blockEntity("trap_bearing", TrapBearingBlockEntity::new)
            .validBlocks(TRAP_BEARING)
            .register();

    /**
     * Runs when the block is registered and gives it a movement behaviour for when it moves on a
     * contraption.
     */
    public static final BlockEntry<FrameTrapBlock> FRAME_TRAP = REGISTRATE.block("frame_trap", FrameTrapBlock::new)
            .onRegister(block -> MovementBehaviour.REGISTRY.put(block, new FrameTrapMovementBehaviour()))
            .simpleItem()
            .register();

    /**
     * Two callbacks: one for movement, and one that maps the block to the MESH_TRAP mounted
     * storage type, so a contraption carrying it gets item storage.
     */
    public static final BlockEntry<MeshTrapBlock> MESH_TRAP = REGISTRATE.block("mesh_trap", MeshTrapBlock::new)
            .onRegister(block -> MovementBehaviour.REGISTRY.put(block, new MeshTrapMovementBehaviour()))
            .onRegister(block -> MountedItemStorageType.BY_BLOCK.put(block, CreateFisheryMountedStorageTypes.MESH_TRAP))
            .simpleItem()
            .register();
    public static final BlockEntityEntry<MeshTrapBlockEntity> MESH_TRAP_ENTITY = REGISTRATE
            .blockEntity("mesh_trap", MeshTrapBlockEntity::new)
            .validBlocks(MESH_TRAP)
            .register();

    public static final BlockEntry<BaitTrapBlock> BAIT_TRAP = REGISTRATE.block("bait_trap", BaitTrapBlock::new)
            .simpleItem()
            .register();
    public static final BlockEntityEntry<BaitTrapBlockEntity> BAIT_TRAP_ENTITY = REGISTRATE
            .blockEntity("bait_trap", BaitTrapBlockEntity::new)
            .validBlocks(BAIT_TRAP)
            .register();

    public static final BlockEntry<SmartNozzleBlock> SMART_NOZZLE = REGISTRATE.block("smart_nozzle", SmartNozzleBlock::new)
            .simpleItem()
            .register();
    public static final BlockEntityEntry<SmartNozzleBlockEntity> SMART_NOZZLE_ENTITY = REGISTRATE
            .blockEntity("smart_nozzle", SmartNozzleBlockEntity::new)
            .validBlocks(SMART_NOZZLE)
            .register();

    /**
     * No block entity is declared for this block.
     */
    public static final BlockEntry<TrapNozzleBlock> TRAP_NOZZLE = REGISTRATE.block("trap_nozzle", TrapNozzleBlock::new)
            .simpleItem()
            .register();

    /**
     * A plain Block with no custom class.
     */
    public static final BlockEntry<Block> SMART_MESH = REGISTRATE.block("smart_mesh", Block::new)
            .simpleItem()
            .register();

    static {
        // The key of Create's arm interaction point registry, shared by the four registrations
        // below.
        var armPoints = CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE.key();
        // Each point type reuses a block's name; it lives in a different registry, so the ids do
        // not clash.
        REGISTRATE.simple("bait_trap", armPoints, BaitTrapInteractionPointType::new);
        REGISTRATE.simple("smart_nozzle", armPoints, SmartNozzleInteractionPointType::new);
        REGISTRATE.simple("trap_nozzle", armPoints, TrapNozzleInteractionPointType::new);
        REGISTRATE.simple("smart_mesh", armPoints, SmartMeshInteractionPointType::new);
    }

    /**
     * Calling this loads the class, which queues every block above with REGISTRATE.
     */
    public static void register() {
    }
}
