// Stand-in for Create's mechanical bearing.
package com.simibubi.create.content.contraptions.bearing;

import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.contraptions.*;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class MechanicalBearingBlockEntity extends SmartBlockEntity {
	protected ControlledContraptionEntity movedContraption;
	protected float speed, angle;
	protected boolean running, assembleNextTick, wasMoved;
	public MechanicalBearingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}
	public void setSpeed(float speed) { this.speed = speed; }

	@Override
	public void tick() {
		super.tick();
		if (!level.isClientSide && assembleNextTick) {
			assembleNextTick = false;
			if (running)
				disassemble();
			else
				assemble();
		}
		if (running)
			movedContraption.setAngle(angle = (angle + speed * 0.3F) % 360);
	}

	public void assemble() {
		Direction facing = getBlockState().getValue(BlockStateProperties.FACING);
		Contraption contraption = new Contraption();
		if (!contraption.assemble(level, worldPosition, facing))
			return;
		level.addFreshEntity(movedContraption = ControlledContraptionEntity.create(level, contraption, facing.getAxis()));
		angle = 0;
		running = true;
		sendData();
	}

	public void disassemble() {
		if (movedContraption != null)
			movedContraption.disassemble();
		movedContraption = null;
		running = false;
		sendData();
	}

	public float calculateStressApplied() { return (float) BlockStressValues.getImpact(getBlockState().getBlock()); }
	/**
	 * Always false here, while Create's kinetic block entities add stress-impact lines when the
	 * block has an impact.
	 */
	public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) { return false; }

	protected void addStressImpactStats(List<Component> tooltip, float stressAtBase) {
		CreateLang.translate("tooltip.stressImpact").style(ChatFormatting.GRAY).forGoggles(tooltip);
		CreateLang.translate("tooltip.stressImpact.value", stressAtBase, stressAtBase * Math.abs(speed)).forGoggles(tooltip);
	}
}
