// Stand-in for Create's mounted storage manager.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorage;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;

public class MountedStorageManager {
	private final Map<BlockPos, MountedItemStorage> items = new LinkedHashMap<>();

	/**
	 * Builds a fresh wrapper on each call, while Create's manager returns one it built when
	 * initialized.
	 */
	public CombinedInvWrapper getAllItems() {
		return new CombinedInvWrapper(items.values().stream().map(MountedItemStorage::items).toArray(IItemHandlerModifiable[]::new));
	}

	public Map<BlockPos, MountedItemStorage> getAllItemStorages() { return items; }
}
