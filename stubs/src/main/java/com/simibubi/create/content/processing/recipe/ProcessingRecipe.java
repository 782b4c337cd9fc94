// Stand-in for Create's processing recipe.
package com.simibubi.create.content.processing.recipe;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;

public abstract class ProcessingRecipe<I extends RecipeInput, P extends ProcessingRecipeParams> implements Recipe<I> {
	private final com.simibubi.create.foundation.recipe.IRecipeTypeInfo typeInfo;
	private final P params;

	/**
	 * Stores params without checking them against the input and output limits, which Create's
	 * constructor checks.
	 */
	public ProcessingRecipe(com.simibubi.create.foundation.recipe.IRecipeTypeInfo typeInfo, P params) {
		this.typeInfo = typeInfo;
		this.params = params;
	}

	public P getParams() { return params; }
	public net.minecraft.core.NonNullList<Ingredient> getIngredients() { return params.ingredients; }
	public List<ProcessingOutput> getRollableResults() { return params.results; }
	public List<ItemStack> rollResults(RandomSource random) { return rollResults(getRollableResults(), random); }

	public List<ItemStack> rollResults(List<ProcessingOutput> outputs, RandomSource random) {
		return outputs.stream().map(output -> output.rollOutput(random)).filter(stack -> !stack.isEmpty()).toList();
	}

	protected abstract int getMaxInputCount();
	protected abstract int getMaxOutputCount();
	protected abstract boolean canSpecifyDuration();

	@Override
	public RecipeType<?> getType() { return typeInfo.getType(); }
}
