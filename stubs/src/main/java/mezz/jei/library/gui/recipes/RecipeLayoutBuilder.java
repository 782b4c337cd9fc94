// Stand-in for JEI's recipe layout.
package mezz.jei.library.gui.recipes;

import java.util.*;
import java.util.function.Consumer;

import mezz.jei.api.gui.builder.*;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class RecipeLayoutBuilder implements IRecipeLayoutBuilder {
	public final List<Slot> slots = new ArrayList<>();

	@Override
	public Slot addSlot(RecipeIngredientRole role, int x, int y) {
		slots.add(new Slot(role, x, y, new ArrayList<>(), new ArrayList<>()));
		return slots.get(slots.size() - 1);
	}

	public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks, List<Component> tooltip) implements IRecipeSlotBuilder {
		@Override
		public Slot setBackground(mezz.jei.api.gui.drawable.IDrawable background, int xOffset, int yOffset) { return this; }

		@Override
		public Slot addIngredients(Ingredient ingredient) { stacks.addAll(List.of(ingredient.getItems())); return this; }

		@Override
		public Slot addItemStack(ItemStack stack) { stacks.add(stack); return this; }

		/**
		 * The callback runs once, right away, on the slot's own list, while JEI calls it each time
		 * the tooltip is built.
		 */
		@Override
		public Slot addRichTooltipCallback(Consumer<List<Component>> callback) { callback.accept(tooltip); return this; }
	}
}
