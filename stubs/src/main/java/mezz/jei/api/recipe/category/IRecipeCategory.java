// Stand-in for JEI's recipe category.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.IFocusGroup;

public interface IRecipeCategory<T> {
	void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
	/**
	 * This is abstract here, while JEI gives draw an empty default body.
	 */
	void draw(T recipe, IRecipeSlotsView recipeSlotsView, net.minecraft.client.gui.GuiGraphics graphics, double mouseX, double mouseY);
}
