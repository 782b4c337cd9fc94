// Stand-in for Create's smart block entity.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
	private final List<BlockEntityBehaviour> behaviours = new ArrayList<>();
	private int lazyTickRate = 10;
	private int lazyTickCounter;

	protected SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		addBehaviours(behaviours);
	}

	public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);

	/**
	 * Unlike Create, no first-tick initialise step runs before the lazy tick and the behaviours.
	 */
	public void tick() {
		if (--lazyTickCounter <= 0) {
			lazyTickCounter = lazyTickRate;
			lazyTick();
		}
		behaviours.forEach(BlockEntityBehaviour::tick);
	}

	public void lazyTick() {}

	public void setLazyTickRate(int lazyTickRate) {
		this.lazyTickRate = lazyTickRate;
		lazyTickCounter = lazyTickRate;
	}

	@SuppressWarnings("unchecked")
	public <T extends BlockEntityBehaviour> T getBehaviour(BehaviourType<T> type) {
		return (T) behaviours.stream().filter(behaviour -> behaviour.getType() == type).findFirst().orElse(null);
	}

	/**
	 * This does nothing here, while Create sends a block update to clients.
	 */
	public void sendData() {}

	public void notifyUpdate() {
		setChanged();
		sendData();
	}

	protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		behaviours.forEach(behaviour -> behaviour.write(tag, registries, clientPacket));
	}

	protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		behaviours.forEach(behaviour -> behaviour.read(tag, registries, clientPacket));
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { write(tag, registries, false); }

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, false); }
}
