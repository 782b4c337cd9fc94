// Stand-in for JEI's plugin loader.
package mezz.jei.library.load;

import java.util.*;

import mezz.jei.api.*;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.world.item.ItemStack;

public class PluginLoader implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
	public static final PluginLoader LOADED = new PluginLoader();
	public final List<IRecipeCategory<?>> categories = new ArrayList<>();
	public final List<Object> recipes = new ArrayList<>();
	public final List<ItemStack> catalysts = new ArrayList<>();

	public static void load(List<Class<?>> classes) {
		try {
			for (Class<?> type : classes)
				if (type.isAnnotationPresent(JeiPlugin.class)) {
					IModPlugin plugin = (IModPlugin) type.getConstructor().newInstance();
					plugin.registerCategories(LOADED);
					plugin.registerRecipes(LOADED);
					plugin.registerRecipeCatalysts(LOADED);
				}
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException(exception);
		}
	}

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... categories) { this.categories.addAll(List.of(categories)); }

	/**
	 * Here all recipes share one list and lose their type, while JEI files them by recipe type.
	 */
	@Override
	public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) { this.recipes.addAll(recipes); }

	@Override
	public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) { catalysts.add(catalyst); }
}
