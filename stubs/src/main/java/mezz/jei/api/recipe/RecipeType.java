// Stand-in for JEI's recipe type.
package mezz.jei.api.recipe;

public record RecipeType<T>(net.minecraft.resources.ResourceLocation getUid) {}
