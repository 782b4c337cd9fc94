// Stand-in for JEI's category registration.
package mezz.jei.api.registration;

public interface IRecipeCategoryRegistration {
	void addRecipeCategories(mezz.jei.api.recipe.category.IRecipeCategory<?>... categories);
}
