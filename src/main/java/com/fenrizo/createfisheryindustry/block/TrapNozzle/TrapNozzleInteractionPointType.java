/*
 * Makes Create's mechanical arm accept the trap nozzle as a target. A block state qualifies only
 * when it belongs to the trap nozzle block.
 */
package com.fenrizo.createfisheryindustry.block.TrapNozzle;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TrapNozzleInteractionPointType
        extends ArmInteractionPointType {
    @Override
    public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
        return CreateFisheryBlocks.TRAP_NOZZLE.has(state);
    }

    @Override
    public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
        // Each accepted position gets a TrapNozzleInteractionPoint built from the same level,
        // position and state.
        return new TrapNozzleInteractionPoint(this, level, pos, state);
    }
}
