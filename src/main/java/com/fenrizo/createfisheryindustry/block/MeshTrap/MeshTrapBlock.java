package com.fenrizo.createfisheryindustry.block.MeshTrap;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class MeshTrapBlock extends Block implements IBE<MeshTrapBlockEntity> {

    public MeshTrapBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<MeshTrapBlockEntity> getBlockEntityClass() {
        return MeshTrapBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends MeshTrapBlockEntity> getBlockEntityType() {
        return CreateFisheryBlocks.MESH_TRAP_ENTITY.get();
    }
}
