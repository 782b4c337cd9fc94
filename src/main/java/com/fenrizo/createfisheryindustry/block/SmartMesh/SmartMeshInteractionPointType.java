/*
 * Lets a Create mechanical arm use the smart mesh as an interaction point. canCreatePoint accepts
 * a position only when its block state belongs to the registered SMART_MESH block. createPoint
 * then wraps the level, position and state in a SmartMeshInteractionPoint, and it does no check of
 * its own.
 */
package com.fenrizo.createfisheryindustry.block.SmartMesh;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SmartMeshInteractionPointType extends ArmInteractionPointType {

    @Override
    public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
        return CreateFisheryBlocks.SMART_MESH.has(state);
    }

    @Override
    public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
        return new SmartMeshInteractionPoint(this, level, pos, state);
    }
}
