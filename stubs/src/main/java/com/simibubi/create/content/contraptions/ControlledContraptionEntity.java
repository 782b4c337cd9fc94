// Stand-in for Create's bearing-driven contraption entity.
package com.simibubi.create.content.contraptions;

import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ControlledContraptionEntity extends AbstractContraptionEntity {
	private static final EntityType<ControlledContraptionEntity> TYPE =
			EntityType.Builder.<ControlledContraptionEntity>of(ControlledContraptionEntity::new).sized(1, 1).build("contraption");
	protected float angle;
	protected Direction.Axis axis;
	public ControlledContraptionEntity(EntityType<?> type, Level level) { super(type, level); }

	public static ControlledContraptionEntity create(Level level, Contraption contraption, Direction.Axis axis) {
		ControlledContraptionEntity entity = new ControlledContraptionEntity(TYPE, level);
		entity.contraption = contraption;
		entity.axis = axis;
		entity.setPos(Vec3.atLowerCornerOf(contraption.anchor));
		return entity;
	}

	public void setAngle(float angle) { this.angle = angle; }

	/**
	 * partialTicks is ignored here, whereas Create's entity blends the previous and current angle
	 * by it.
	 */
	@Override
	public Vec3 toGlobalVector(Vec3 local, float partialTicks) {
		// Counter-clockwise as seen from the positive end of the axis, so the helper turns by the negated angle.
		return VecHelper.rotateCentered(local, -angle, axis).add(position());
	}

	@Override
	public void disassemble() {
		angle = Math.round(angle / 90) * 90;
		super.disassemble();
	}
}
