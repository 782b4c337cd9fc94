/*
 * Places the filter slot's value box on a nozzle-style block in block-local coordinates, for each
 * side it can appear on. isSideActive reads the block's FACING to choose which sides get a slot.
 * getLocalOffset maps the same facing and the chosen side to a point. Horizontal facings use a
 * fixed table of points, and vertical facings use one base point rotated around the block.
 */
package com.fenrizo.createfisheryindustry.block.SmartNozzle;

import com.simibubi.create.content.kinetics.fan.NozzleBlock;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;

import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SmartNozzleFilterSlotPositioning extends ValueBoxTransform.Sided {
    public SmartNozzleFilterSlotPositioning() {
    }

    @Override
    public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
        Direction facing = state.getValue(NozzleBlock.FACING);
        Direction side = this.getSide();

        // For horizontal facings the slot is set back along the facing axis. That depth is x=11
        // for WEST, x=5 for EAST, z=11 for NORTH and z=5 for SOUTH, in sixteenths of a block. The
        // slot then sits on the chosen side's face at 1 or 15, centred at 8 on the remaining axis.
        if (facing.getAxis().isHorizontal()) {
            // 水平朝向的处理逻辑
            switch (facing) {
                case WEST -> {
                    switch (side) {
                        case UP:
                            return VecHelper.voxelSpace(11.0D, 15.0D, 8.0D);
                        case DOWN:
                            return VecHelper.voxelSpace(11.0D, 1.0D, 8.0D);
                        case NORTH:
                            return VecHelper.voxelSpace(11.0D, 8.0D, 1.0D);
                        case SOUTH:
                            return VecHelper.voxelSpace(11.0D, 8.0D, 15.0D);
                        default:
                            // The sides that fall to this default are the facing and its opposite,
                            // which isSideActive rejects. They get the top-centre point (8, 14,
                            // 8).
                            return VecHelper.voxelSpace(8.0D, 14.0D, 8.0D);
                    }
                }
                case EAST -> {
                    switch (side) {
                        case UP:
                            return VecHelper.voxelSpace(5.0D, 15.0D, 8.0D);
                        case DOWN:
                            return VecHelper.voxelSpace(5.0D, 1.0D, 8.0D);
                        case NORTH:
                            return VecHelper.voxelSpace(5.0D, 8.0D, 1.0D);
                        case SOUTH:
                            return VecHelper.voxelSpace(5.0D, 8.0D, 15.0D);
                        default:
                            return VecHelper.voxelSpace(8.0D, 14.0D, 8.0D);
                    }
                }
                case NORTH -> {
                    switch (side) {
                        case UP:
                            return VecHelper.voxelSpace(8.0D, 15.0D, 11.0D);
                        case DOWN:
                            return VecHelper.voxelSpace(8.0D, 1.0D, 11.0D);
                        case WEST:
                            return VecHelper.voxelSpace(1.0D, 8.0D, 11.0D);
                        case EAST:
                            return VecHelper.voxelSpace(15.0D, 8.0D, 11.0D);
                        default:
                            return VecHelper.voxelSpace(8.0D, 14.0D, 8.0D);
                    }
                }
                case SOUTH -> {
                    switch (side) {
                        case UP:
                            return VecHelper.voxelSpace(8.0D, 15.0D, 5.0D);
                        case DOWN:
                            return VecHelper.voxelSpace(8.0D, 1.0D, 5.0D);
                        case WEST:
                            return VecHelper.voxelSpace(1.0D, 8.0D, 5.0D);
                        case EAST:
                            return VecHelper.voxelSpace(15.0D, 8.0D, 5.0D);
                        default:
                            return VecHelper.voxelSpace(8.0D, 14.0D, 8.0D);
                    }
                }
            }
        } else {
            // For UP the base point is (8, 5, 15) and for DOWN it is (8, 11, 15), both on the
            // south face. rotateCentered turns that point about the block's vertical centre line
            // by the side's horizontal angle, so each horizontal side gets the same height on its
            // own face.
            float horizontalAngle = AngleHelper.horizontalAngle(side);
            Vec3 baseLocation = (facing == Direction.UP) ? VecHelper.voxelSpace(8.0D, 5.0D, 15.0D) : VecHelper.voxelSpace(8.0D, 11.0D, 15.0D);
            return VecHelper.rotateCentered(baseLocation, horizontalAngle, Direction.Axis.Y);
        }

        // Every horizontal case above returns, so this line only gives the method a final return
        // value.
        return VecHelper.voxelSpace(8.0D, 14.0D, 8.0D);
    }

    /**
     * For a horizontal facing, the active sides are the four perpendicular to it. For example,
     * NORTH gives UP, DOWN, WEST and EAST, which are the cases in its table. For UP or DOWN, the
     * active sides are the four horizontal ones.
     */
    protected boolean isSideActive(BlockState state, Direction direction) {
        Direction facing = state.getValue(NozzleBlock.FACING);
        if (facing.getAxis().isHorizontal()) {
            return direction != facing && direction != facing.getOpposite();
        } else {
            return direction.getAxis().isHorizontal();
        }
    }

    /**
     * Returns zero. The offset here is built entirely in getLocalOffset, which never reads this
     * value.
     */
    protected Vec3 getSouthLocation() {
        return Vec3.ZERO;
    }
}
