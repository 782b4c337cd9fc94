// Stand-in for Create's JEI category.
package com.simibubi.create.compat.jei.category;

import com.simibubi.create.compat.jei.EmptyBackground;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.foundation.gui.AllGuiTextures;

import java.util.List;
import java.util.function.*;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.*;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;

public abstract class CreateRecipeCategory<T extends Recipe<?>> implements mezz.jei.api.recipe.category.IRecipeCategory<RecipeHolder<T>> {
	private final Info<T> info;
	public CreateRecipeCategory(Info<T> info) { this.info = info; }
	public EmptyBackground getBackground() { return info.background(); }

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<T> holder, IFocusGroup focuses) { setRecipe(builder, holder.value(), focuses); }

	@Override
	public void draw(RecipeHolder<T> holder, IRecipeSlotsView view, GuiGraphics graphics, double mouseX, double mouseY) {
		draw(holder.value(), view, graphics, mouseX, mouseY);
	}

	protected abstract void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
	protected abstract void draw(T recipe, IRecipeSlotsView view, GuiGraphics graphics, double mouseX, double mouseY);
	public void registerRecipes(IRecipeRegistration registration) { registration.addRecipes(info.recipeType(), info.recipes().get()); }

	public void registerCatalysts(IRecipeCatalystRegistration registration) {
		info.catalysts().forEach(catalyst -> registration.addRecipeCatalyst(catalyst.get(), info.recipeType()));
	}

	public static AllGuiTextures getRenderedSlot() { return AllGuiTextures.JEI_SLOT; }
	public static AllGuiTextures getRenderedSlot(ProcessingOutput output) { return output.getChance() == 1 ? getRenderedSlot() : AllGuiTextures.JEI_CHANCE_SLOT; }

	/**
	 * Here the percentage is rounded and the line is plain, while Create truncates it, shows <1
	 * below one percent and colours the line gold.
	 */
	public static Consumer<List<Component>> addStochasticTooltip(ProcessingOutput output) {
		return tooltip -> {
			if (output.getChance() != 1)
				tooltip.add(Component.translatable("create.recipe.processing.chance", Math.round(output.getChance() * 100)));
		};
	}

	public record Info<T extends Recipe<?>>(mezz.jei.api.recipe.RecipeType<RecipeHolder<T>> recipeType, EmptyBackground background,
											Supplier<List<RecipeHolder<T>>> recipes, List<Supplier<ItemStack>> catalysts) {
	}
}
