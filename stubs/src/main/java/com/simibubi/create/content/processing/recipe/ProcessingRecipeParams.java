// Stand-in for Create's processing recipe parameters.
package com.simibubi.create.content.processing.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.crafting.Ingredient;

public class ProcessingRecipeParams {
	protected NonNullList<Ingredient> ingredients;
	protected NonNullList<ProcessingOutput> results;
	protected int processingDuration;
	protected HeatCondition requiredHeat;
	/**
	 * These lists are untyped here, while Create holds fluid ingredients and fluid stacks.
	 */
	protected NonNullList<?> fluidIngredients;
	protected NonNullList<?> fluidResults;
}
