/*
 * Lets mechanical arms target bait traps: a point is offered only when the block state belongs to
 * the bait trap block, and in that case a BaitTrapInteractionPoint is built for that position.
 */
package com.fenrizo.createfisheryindustry.block.BaitTrap;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BaitTrapInteractionPointType extends ArmInteractionPointType {

    @Override
    public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
        // Only the block state is checked; level and position play no part.
        return CreateFisheryBlocks.BAIT_TRAP.has(state);
    }

    @Override
    public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
        return new BaitTrapInteractionPoint(this, level, pos, state);
    }
}
