/*
 * Plain block backed by a MeshTrapBlockEntity. When the block is replaced by a different block,
 * the entity's inventory drops at its position.
 */
package com.fenrizo.createfisheryindustry.block.MeshTrap;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MeshTrapBlock extends Block implements IBE<MeshTrapBlockEntity> {

    public MeshTrapBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change that keeps this block must not spill the items; only replacement by
        // another block does.
        if (!state.is(newState.getBlock())) {
            // Runs before super.onRemove, which removes the block entity, so the inventory is
            // still reachable here.
            withBlockEntityDo(level, pos, trap -> {
                for (int slot = 0; slot < trap.getInventory().getSlots(); slot++)
                    Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), trap.getInventory().getStackInSlot(slot));
            });
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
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
