// Stand-in for JEI's recipe slot builder.
package mezz.jei.api.gui.builder;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
	IRecipeSlotBuilder setBackground(mezz.jei.api.gui.drawable.IDrawable background, int xOffset, int yOffset);
	IRecipeSlotBuilder addIngredients(net.minecraft.world.item.crafting.Ingredient ingredient);
	IRecipeSlotBuilder addItemStack(ItemStack stack);
	IRecipeSlotBuilder addRichTooltipCallback(Consumer<List<Component>> callback);
}
