/*
 * Trap nozzle variant that keeps TrapNozzleBlock's facing placement. Through IBE, it adds a
 * SmartNozzleBlockEntity, which carries a filter slot.
 */
package com.fenrizo.createfisheryindustry.block.SmartNozzle;

import com.fenrizo.createfisheryindustry.block.TrapNozzle.TrapNozzleBlock;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class SmartNozzleBlock extends TrapNozzleBlock implements IBE<SmartNozzleBlockEntity> {
    public SmartNozzleBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<SmartNozzleBlockEntity> getBlockEntityClass() {
        return SmartNozzleBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends SmartNozzleBlockEntity> getBlockEntityType() {
        return CreateFisheryBlocks.SMART_NOZZLE_ENTITY.get();
    }
}
