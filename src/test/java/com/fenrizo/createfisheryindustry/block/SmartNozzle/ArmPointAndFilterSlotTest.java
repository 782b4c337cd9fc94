/*
 * Checks two things: that the arm interaction-point factory returns the mod's own point type for
 * four blocks and null for plain stone, and where the smart nozzle puts its filter slot. point()
 * writes a block state at the origin and asks the factory for a point there. slot() clears the
 * origin, places a nozzle from its item by clicking a given face, and reads the filtering
 * behaviour's slot offset for one side. It converts that offset to whole pixels. Both helpers
 * share one level and the origin, so each call replaces whatever the previous call left there.
 */
package com.fenrizo.createfisheryindustry.block.SmartNozzle;

import static com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenrizo.createfisheryindustry.block.BaitTrap.BaitTrapInteractionPoint;
import com.fenrizo.createfisheryindustry.block.SmartMesh.SmartMeshInteractionPoint;
import com.fenrizo.createfisheryindustry.block.TrapNozzle.TrapNozzleInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ArmPointAndFilterSlotTest {
    static {
        // Runs once when the class initialises, which is before any instance field below creates a
        // server.
        ModLoader.load();
    }

    private final ServerLevel level = new MinecraftServer().overworld();

    private ArmInteractionPoint point(BlockState state) {
        // The state is written into the level as well as passed to the factory, so the level and
        // the argument agree; each call overwrites the previous block at the origin.
        level.setBlockAndUpdate(BlockPos.ZERO, state);
        return ArmInteractionPoint.create(level, BlockPos.ZERO, state);
    }

    @Test
    void armPointIsCreatedForEachOfTheFourBlocksAndForNoOther() {
        assertInstanceOf(BaitTrapInteractionPoint.class, point(BAIT_TRAP.getDefaultState()));
        assertInstanceOf(SmartNozzleInteractionPoint.class, point(SMART_NOZZLE.getDefaultState()));
        assertInstanceOf(TrapNozzleInteractionPoint.class, point(TRAP_NOZZLE.getDefaultState()));
        assertInstanceOf(SmartMeshInteractionPoint.class, point(SMART_MESH.getDefaultState()));
        // Stone gets no point type, so the factory returns null rather than a generic point.
        assertNull(point(Blocks.STONE.defaultBlockState()));
    }

    /** A nozzle placed from its item, clicked on the given face. */
    private Vec3 slot(Direction facing, Direction side) {
        // Clearing the origin leaves air there; a click on a replaceable block places the new
        // block at that position, so the nozzle lands at the origin and faces follow the clicked
        // face.
        level.removeBlock(BlockPos.ZERO, false);
        ItemStack nozzle = new ItemStack(SMART_NOZZLE.get());
        nozzle.getItem().useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, nozzle,
                new BlockHitResult(Vec3.ZERO, facing, BlockPos.ZERO, false)));
        // getSlotOffset returns null for a side that has no slot, which the next line passes
        // straight through.
        Vec3 offset = ((SmartNozzleBlockEntity) level.getBlockEntity(BlockPos.ZERO)).getBehaviour(FilteringBehaviour.TYPE).getSlotOffset(side);
        // Offsets are block fractions, so scaling by 16 and rounding gives pixels; for example,
        // 0.6875 becomes 11.
        return offset == null ? null : new Vec3(Math.round(offset.x * 16), Math.round(offset.y * 16), Math.round(offset.z * 16));
    }

    @Test
    void filterSlotSitsOnTheSideLookedAtForHorizontalAndVerticalNozzles() {
        // A west-facing nozzle seen from above has its slot on the top face, at y = 15, centred in
        // z at 8.
        assertEquals(new Vec3(11, 15, 8), slot(WEST, UP));
        assertEquals(new Vec3(5, 8, 15), slot(EAST, SOUTH));
        assertNull(slot(WEST, EAST), "no slot on the nozzle's own axis");
        // For vertical nozzles the x coordinate mirrors with the side looked at: 1 from the west
        // and 15 from the east.
        assertEquals(new Vec3(1, 5, 8), slot(UP, WEST));
        assertEquals(new Vec3(15, 5, 8), slot(UP, EAST));
        assertEquals(new Vec3(8, 11, 1), slot(DOWN, NORTH));
        // Looking along a vertical nozzle's own axis gives no slot, the same as west/east above.
        assertNull(slot(UP, UP));
    }
}
