// Stand-in for Create's mounted item storage around an item handler.
package com.simibubi.create.api.contraption.storage.item;

import net.neoforged.neoforge.items.IItemHandlerModifiable;

public abstract class WrapperMountedItemStorage<T extends IItemHandlerModifiable> extends MountedItemStorage {
	protected final T wrapped;

	protected WrapperMountedItemStorage(MountedItemStorageType<?> type, T wrapped) {
		super(type);
		this.wrapped = wrapped;
	}

	@Override
	public IItemHandlerModifiable items() { return wrapped; }
}
