// Stand-in for NeoForge's wrapper that joins several item handlers into one.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
	private final IItemHandlerModifiable[] handlers;
	public CombinedInvWrapper(IItemHandlerModifiable... handlers) { this.handlers = handlers; }

	private IItemHandlerModifiable handler(int[] slot) {
		for (IItemHandlerModifiable handler : handlers) {
			if (slot[0] < handler.getSlots())
				return handler;
			slot[0] -= handler.getSlots();
		}
		return null;
	}

	@Override
	public int getSlots() {
		int slots = 0;
		for (IItemHandlerModifiable handler : handlers)
			slots += handler.getSlots();
		return slots;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		int[] local = {slot};
		IItemHandlerModifiable handler = handler(local);
		return handler == null ? ItemStack.EMPTY : handler.getStackInSlot(local[0]);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		int[] local = {slot};
		IItemHandlerModifiable handler = handler(local);
		if (handler != null)
			handler.setStackInSlot(local[0], stack);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		int[] local = {slot};
		IItemHandlerModifiable handler = handler(local);
		return handler == null ? stack : handler.insertItem(local[0], stack, simulate);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		int[] local = {slot};
		IItemHandlerModifiable handler = handler(local);
		return handler == null ? ItemStack.EMPTY : handler.extractItem(local[0], amount, simulate);
	}

	@Override
	public int getSlotLimit(int slot) {
		int[] local = {slot};
		IItemHandlerModifiable handler = handler(local);
		return handler == null ? 0 : handler.getSlotLimit(local[0]);
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		int[] local = {slot};
		IItemHandlerModifiable handler = handler(local);
		return handler != null && handler.isItemValid(local[0], stack);
	}
}
