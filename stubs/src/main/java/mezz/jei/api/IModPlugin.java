// Stand-in for JEI's mod plugin.
package mezz.jei.api;

import mezz.jei.api.registration.*;

public interface IModPlugin {
	/**
	 * These are abstract here, while JEI gives them empty default bodies.
	 */
	void registerCategories(IRecipeCategoryRegistration registration);
	void registerRecipes(IRecipeRegistration registration);
	void registerRecipeCatalysts(IRecipeCatalystRegistration registration);
}
