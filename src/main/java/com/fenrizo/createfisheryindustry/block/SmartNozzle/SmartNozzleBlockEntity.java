/*
 * Block entity whose only behaviour is a Create filter, positioned on the block by
 * SmartNozzleFilterSlotPositioning; it adds no fields or tick logic.
 */
package com.fenrizo.createfisheryindustry.block.SmartNozzle;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SmartNozzleBlockEntity extends SmartBlockEntity {
    public SmartNozzleBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(java.util.List<BlockEntityBehaviour> behaviours) {
        // FilteringBehaviour stores and syncs its filter item through SmartBlockEntity's behaviour
        // handling.
        behaviours.add(new FilteringBehaviour(this, new SmartNozzleFilterSlotPositioning()));
    }
}
