/*
 * Lets a Create mechanical arm use the smart nozzle as an interaction point. canCreatePoint
 * accepts a position only when its block state belongs to the registered SMART_NOZZLE block.
 * createPoint then builds a SmartNozzleInteractionPoint for that level, position and state, and it
 * does no check of its own.
 */
package com.fenrizo.createfisheryindustry.block.SmartNozzle;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SmartNozzleInteractionPointType extends ArmInteractionPointType {
    @Override
    public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
        return CreateFisheryBlocks.SMART_NOZZLE.has(state);
    }

    @Override
    public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
        return new SmartNozzleInteractionPoint(this, level, pos, state);
    }
}
