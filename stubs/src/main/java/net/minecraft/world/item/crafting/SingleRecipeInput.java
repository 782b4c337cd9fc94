// Stand-in for Minecraft's one-item recipe input.
package net.minecraft.world.item.crafting;

public record SingleRecipeInput(net.minecraft.world.item.ItemStack item) implements RecipeInput {
	@Override
	public net.minecraft.world.item.ItemStack getItem(int index) { return item; }

	@Override
	public int size() { return 1; }
}
