// Stand-in for Minecraft's ingredient, here of one item, read from {"item".
package net.minecraft.world.item.crafting;

import static net.minecraft.core.registries.BuiltInRegistries.ITEM;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

/**
 * Holds one item and no tag, whereas Minecraft's ingredient can match several items or an item
 * tag.
 */
public class Ingredient implements java.util.function.Predicate<ItemStack> {
	public static final com.mojang.serialization.Codec<Ingredient> CODEC = com.mojang.serialization.Codec.STRING.fieldOf("item").codec()
			.xmap(id -> of(ITEM.get(ResourceLocation.parse(id))), ingredient -> ITEM.getKey(ingredient.item).toString());
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
			(buffer, ingredient) -> buffer.writeResourceLocation(ITEM.getKey(ingredient.item)), buffer -> of(ITEM.get(buffer.readResourceLocation())));

	private final Item item;
	private Ingredient(Item item) { this.item = item; }
	public static Ingredient of(net.minecraft.world.level.ItemLike item) { return new Ingredient(item.asItem()); }
	public ItemStack[] getItems() { return new ItemStack[] {new ItemStack(item)}; }

	@Override
	public boolean test(ItemStack stack) { return !stack.isEmpty() && stack.is(item); }
}
