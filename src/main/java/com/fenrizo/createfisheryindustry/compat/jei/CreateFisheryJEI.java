/*
 * JEI plugin adding a single bait trap recipe category. registerCategories builds the category and
 * keeps it in a field. The later recipe and catalyst callbacks hand their registrations to that
 * same instance. Recipes come from the client level's recipe manager through a supplier, with the
 * bait trap block as catalyst.
 */
package com.fenrizo.createfisheryindustry.compat.jei;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;
import com.fenrizo.createfisheryindustry.recipe.BaitTrapCategory;
import com.fenrizo.createfisheryindustry.recipe.BaitTrapRecipe;
import com.fenrizo.createfisheryindustry.recipe.CreateFisheryRecipeTypes;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.compat.jei.EmptyBackground;
import com.simibubi.create.compat.jei.category.CreateRecipeCategory;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class CreateFisheryJEI implements IModPlugin {
    /**
     * Set in registerCategories; the other two callbacks rely on JEI calling that one first.
     */
    private BaitTrapCategory baitTrap;

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        net.minecraft.world.item.crafting.RecipeType<BaitTrapRecipe> type = CreateFisheryRecipeTypes.BAIT_TRAP.getType();
        // Info takes the JEI type id, a 177 by 70 empty background, a recipe supplier read from
        // the client level, and the catalyst items.
        registration.addRecipeCategories(baitTrap = new BaitTrapCategory(new CreateRecipeCategory.Info<>(
                new RecipeType<>(CreateFisheryMod.asResource("bait_trap")), new EmptyBackground(177, 70),
                () -> Minecraft.getInstance().level.getRecipeManager().getAllRecipesFor(type),
                List.of(() -> new ItemStack(CreateFisheryBlocks.BAIT_TRAP.get())))));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        baitTrap.registerRecipes(registration);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        baitTrap.registerCatalysts(registration);
    }
}
