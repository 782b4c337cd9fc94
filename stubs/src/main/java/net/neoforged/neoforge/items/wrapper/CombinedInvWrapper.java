// Stand-in for NeoForge's wrapper that joins several item handlers into one.
package net.neoforged.neoforge.items.wrapper;

import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
	private final IItemHandlerModifiable[] handlers;
	public CombinedInvWrapper(IItemHandlerModifiable... handlers) { this.handlers = handlers; }

	/**
	 * Sizes are read again on each call rather than fixed when the wrapper is built as in
	 * NeoForge. A negative slot reaches the first handler instead of counting as outside.
	 */
	private <T> T at(int slot, T outside, BiFunction<IItemHandlerModifiable, Integer, T> action) {
		for (IItemHandlerModifiable handler : handlers) {
			if (slot < handler.getSlots())
				return action.apply(handler, slot);
			slot -= handler.getSlots();
		}
		return outside;
	}

	@Override
	public int getSlots() {
		int slots = 0;
		for (IItemHandlerModifiable handler : handlers)
			slots += handler.getSlots();
		return slots;
	}

	@Override
	public ItemStack getStackInSlot(int slot) { return at(slot, ItemStack.EMPTY, IItemHandlerModifiable::getStackInSlot); }
	@Override
	public void setStackInSlot(int slot, ItemStack stack) { at(slot, null, (handler, local) -> { handler.setStackInSlot(local, stack); return null; }); }
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return at(slot, stack, (handler, local) -> handler.insertItem(local, stack, simulate)); }
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) { return at(slot, ItemStack.EMPTY, (handler, local) -> handler.extractItem(local, amount, simulate)); }
	@Override
	public int getSlotLimit(int slot) { return at(slot, 0, IItemHandlerModifiable::getSlotLimit); }
	@Override
	public boolean isItemValid(int slot, ItemStack stack) { return at(slot, false, (handler, local) -> handler.isItemValid(local, stack)); }
}
