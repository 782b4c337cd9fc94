/*
 * Mechanical arm interaction point for the bait trap; the constructor only forwards its arguments,
 * and all behaviour comes from Create's ArmInteractionPoint.
 */
package com.fenrizo.createfisheryindustry.block.BaitTrap;

import com.simibubi.create.content.kinetics.mechanicalArm.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BaitTrapInteractionPoint extends ArmInteractionPoint {
    public BaitTrapInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
        super(type, level, pos, state);
    }
}
