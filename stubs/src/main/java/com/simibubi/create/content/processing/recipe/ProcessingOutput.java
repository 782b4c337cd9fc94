// Stand-in for Create's processing output.
package com.simibubi.create.content.processing.recipe;

import static net.minecraft.core.registries.BuiltInRegistries.ITEM;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public class ProcessingOutput {
	private static final MapCodec<ItemStack> STACK = RecordCodecBuilder.mapCodec(i -> i.group(
			Codec.STRING.fieldOf("id").forGetter((ItemStack stack) -> ITEM.getKey(stack.getItem()).toString()),
			Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount)
	).apply(i, (id, count) -> new ItemStack(ITEM.get(net.minecraft.resources.ResourceLocation.parse(id)), count)));
	public static final Codec<ProcessingOutput> CODEC = RecordCodecBuilder.create(i -> i.group(
			STACK.forGetter(ProcessingOutput::getStack), Codec.FLOAT.optionalFieldOf("chance", 1F).forGetter(ProcessingOutput::getChance)
	).apply(i, ProcessingOutput::new));
	public static final StreamCodec<RegistryFriendlyByteBuf, ProcessingOutput> STREAM_CODEC = StreamCodec.of((buffer, output) -> {
		ItemStack.STREAM_CODEC.encode(buffer, output.stack);
		buffer.writeFloat(output.chance);
	}, buffer -> new ProcessingOutput(ItemStack.STREAM_CODEC.decode(buffer), buffer.readFloat()));
	private final ItemStack stack;
	private final float chance;

	public ProcessingOutput(ItemStack stack, float chance) {
		this.stack = stack;
		this.chance = chance;
	}

	public ItemStack getStack() { return stack; }
	public float getChance() { return chance; }
	/**
	 * Rolls the whole stack once, so a chance of 0.5 with count 4 gives 4 or nothing; Create rolls
	 * each item separately, so any count from 0 to 4.
	 */
	public ItemStack rollOutput(net.minecraft.util.RandomSource random) { return random.nextFloat() < chance ? stack.copy() : ItemStack.EMPTY; }
}
