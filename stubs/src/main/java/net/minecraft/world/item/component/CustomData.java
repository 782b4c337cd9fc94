// Stand-in for Minecraft's custom data item component.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	private final CompoundTag tag;
	private CustomData(CompoundTag tag) { this.tag = tag; }
	public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }

	public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
		CustomData updated = stack.getOrDefault(type, EMPTY).update(updater);
		if (updated.tag.isEmpty())
			stack.remove(type);
		else
			stack.set(type, updated);
	}

	public CustomData update(Consumer<CompoundTag> updater) {
		CompoundTag copy = tag.copy();
		updater.accept(copy);
		return new CustomData(copy);
	}

	public CompoundTag copyTag() { return tag.copy(); }

	@Override
	public boolean equals(Object other) { return other instanceof CustomData data && data.tag.equals(tag); }

	@Override
	public int hashCode() { return tag.hashCode(); }
}
