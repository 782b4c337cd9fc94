// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.UnaryOperator;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
	/**
	 * Only the count and item id go over the network here, so components such as damage or custom
	 * data are lost, unlike Minecraft's codec.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of((buffer, stack) -> {
		buffer.writeInt(stack.getCount());
		if (!stack.isEmpty())
			buffer.writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()));
	}, buffer -> {
		int count = buffer.readInt();
		return count <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(buffer.readResourceLocation()), count);
	});
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public boolean is(Item other) { return getItem() == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { setCount(count + amount); }
	public void shrink(int amount) { grow(-amount); }

	public ItemStack split(int amount) {
		ItemStack split = copyWithCount(Math.min(amount, count));
		shrink(split.count);
		return split;
	}

	public ItemStack copy() { return copyWithCount(count); }

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
	public boolean isStackable() { return getMaxStackSize() > 1; }
	public int getMaxDamage() { return getItem().getMaxDamage(); }
	public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
	public void setDamageValue(int damage) { set(DataComponents.DAMAGE, damage); }

	/**
	 * Adds damage straight away here, without Minecraft's unbreaking check, creative exemption or
	 * break event.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		if (getMaxDamage() <= 0)
			return;
		setDamageValue(getDamageValue() + amount);
		if (getDamageValue() >= getMaxDamage())
			shrink(1);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

	public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
		T value = get(type);
		return value != null ? value : defaultValue;
	}

	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

	public <T> void update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) {
		set(type, updater.apply(getOrDefault(type, defaultValue)));
	}

	public void remove(DataComponentType<?> type) { components.remove(type); }

	public void enchant(Holder<Enchantment> enchantment, int level) {
		update(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY, enchantments -> enchantments.withLevel(enchantment, level));
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return isSameItem(a, b) && a.components.equals(b.components);
	}

	public String getDescriptionId() { return getItem().getDescriptionId(); }

	/**
	 * Saves only id, count, custom data and damage, where Minecraft writes every component.
	 */
	public Tag save(HolderLookup.Provider registries, Tag into) {
		CompoundTag tag = ((CompoundTag) into).copy();
		tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
		tag.putInt("count", getCount());
		CustomData data = get(DataComponents.CUSTOM_DATA);
		if (data != null)
			tag.put("custom_data", data.copyTag());
		if (get(DataComponents.DAMAGE) != null)
			tag.putInt("damage", getDamageValue());
		return tag;
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		if (!tag.contains("id"))
			return EMPTY;
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.parse(tag.getString("id"))),
				tag.getInt("count"));
		if (tag.contains("custom_data"))
			stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag.getCompound("custom_data")));
		if (tag.contains("damage"))
			stack.setDamageValue(tag.getInt("damage"));
		return stack;
	}

	@Override
	public String toString() { return getCount() + " " + getItem(); }
}
