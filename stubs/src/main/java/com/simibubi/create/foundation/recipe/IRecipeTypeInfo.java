// Stand-in for Create's recipe type info.
package com.simibubi.create.foundation.recipe;

public interface IRecipeTypeInfo {
	<T extends net.minecraft.world.item.crafting.RecipeSerializer<?>> T getSerializer();
	<T extends net.minecraft.world.item.crafting.RecipeType<?>> T getType();
}
