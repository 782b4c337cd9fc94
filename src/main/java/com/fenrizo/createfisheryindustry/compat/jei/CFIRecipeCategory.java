/*
 * Abstract base for this mod's JEI recipe categories, passing the category info unchanged to
 * Create's recipe category base.
 */
package com.fenrizo.createfisheryindustry.compat.jei;

import com.simibubi.create.compat.jei.category.CreateRecipeCategory;

import net.minecraft.world.item.crafting.Recipe;

public abstract class CFIRecipeCategory<T extends Recipe<?>> extends CreateRecipeCategory<T> {

	public CFIRecipeCategory(CreateRecipeCategory.Info<T> info) {
		super(info);
	}
}
