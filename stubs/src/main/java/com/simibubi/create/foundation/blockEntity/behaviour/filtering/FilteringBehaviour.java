// Stand-in for Create's filtering behaviour.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import com.simibubi.create.foundation.blockEntity.behaviour.*;

public class FilteringBehaviour extends BlockEntityBehaviour {
	public static final BehaviourType<FilteringBehaviour> TYPE = new BehaviourType<>();
	private final ValueBoxTransform.Sided slot;

	public FilteringBehaviour(com.simibubi.create.foundation.blockEntity.SmartBlockEntity blockEntity, ValueBoxTransform.Sided slot) {
		super(blockEntity);
		this.slot = slot;
	}

	@Override
	public BehaviourType<?> getType() { return TYPE; }

	// Where the slot sits in the block for a player facing the given side; null where that side shows none.
	public net.minecraft.world.phys.Vec3 getSlotOffset(net.minecraft.core.Direction side) {
		var level = blockEntity.getLevel();
		var pos = blockEntity.getBlockPos();
		var state = blockEntity.getBlockState();
		return slot.fromSide(side).shouldRender(level, pos, state) ? slot.getLocalOffset(level, pos, state) : null;
	}
}
