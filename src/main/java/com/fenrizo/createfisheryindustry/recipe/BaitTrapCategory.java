/*
 * Builds the recipe viewer page for bait trap recipes. `setRecipe` places one input slot at the
 * top and up to four chance-based outputs in a 2x2 grid on the right. `draw` then paints the
 * animated trap with its shadow and arrow, the bait level, the loot time range from the recipe,
 * and a centred water or land-only label. All positions are fixed pixel coordinates on the
 * category background.
 */
package com.fenrizo.createfisheryindustry.recipe;

import com.fenrizo.createfisheryindustry.compat.jei.CFIRecipeCategory;
import com.fenrizo.createfisheryindustry.compat.jei.animations.AnimatedBaitTrap;
import com.simibubi.create.compat.jei.category.CreateRecipeCategory;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.foundation.gui.AllGuiTextures;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class BaitTrapCategory extends CFIRecipeCategory<BaitTrapRecipe> {

    private final AnimatedBaitTrap baitTrap = new AnimatedBaitTrap();

    public BaitTrapCategory(CreateRecipeCategory.Info<BaitTrapRecipe> info) {
        super(info);
    }

    @Override
    protected void setRecipe(IRecipeLayoutBuilder builder, BaitTrapRecipe recipe, IFocusGroup focuses) {
        // Input slot at top
        builder.addSlot(RecipeIngredientRole.INPUT, 63, 3)
                .setBackground(getRenderedSlot(), -1, -1)
                .addIngredients(recipe.getIngredients().get(0));

        // Output slots on the right side (2x2 grid)
        List<ProcessingOutput> results = recipe.getRollableResults();
        // Anchors the output grid 42 pixels in from the background's right edge. For a background
        // width W, the two columns sit at W-42 and W-23.
        int outputX = getBackground().getWidth() - 42;
        int outputY = 30;

        // Index order across the grid: 0 is top-left, 1 top-right, 2 bottom-left, 3 bottom-right,
        // with a 19-pixel pitch.
        int[] xOffsets = {0, 19, 0, 19};
        int[] yOffsets = {0, 0, 19, 19};

        // Caps the slots at four, which matches the recipe's maximum output count. A fifth result
        // would not get a slot.
        for (int i = 0; i < Math.min(results.size(), 4); i++) {
            ProcessingOutput output = results.get(i);
            // Each output gets a chance-aware slot background and a tooltip that shows its roll
            // chance.
            builder.addSlot(RecipeIngredientRole.OUTPUT, outputX + xOffsets[i], outputY + yOffsets[i])
                    .setBackground(getRenderedSlot(output), -1, -1)
                    .addItemStack(output.getStack())
                    .addRichTooltipCallback(addStochasticTooltip(output));
        }
    }

    @Override
    protected void draw(BaitTrapRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
        Font font = Minecraft.getInstance().font;

        // Shadow beneath the bait trap
        AllGuiTextures.JEI_SHADOW.render(graphics, 79, 43);

        // Draw the animated bait trap
        baitTrap.draw(graphics, 90, 10, recipe);

        // Arrow pointing down into bait trap
        AllGuiTextures.JEI_DOWN_ARROW.render(graphics, 91, 8);

        // Bait level text - display "Bait Level" with tier number
        int baitLevel = recipe.getBaitLevel();
        // For bait level 3, this shows the translated label followed by ": 3".
        Component baitLevelText = Component.translatable("createfisheryindustry.recipe.bait_trap.bait_level")
            .append(": " + baitLevel);
        graphics.drawString(font, baitLevelText, 9, 35, 0x526878, false);

        // Loot time range in minutes
        String lootTime = recipe.getLootTimeMinutesRange();
        // The text comes from the recipe in whole minutes. For bait level 1, 2400 ticks / 20 / 60
        // = 2 and (2400 + 21600) / 20 / 60 = 20, so it reads "2-20 min".
        graphics.drawString(font, lootTime, 10, 55, 0x526878, false);

        // Water requirement indicator centered directly under bait trap
        boolean requiresWater = recipe.requiresWater();
        // This bar texture is drawn behind the bottom text row whether or not water is required.
        AllGuiTextures.JEI_NO_HEAT_BAR.render(graphics, 4, 49);

        // Get the message and calculate its width for centering
        MutableComponent waterText = requiresWater
            ? Component.translatable("createfisheryindustry.recipe.bait_trap.requires_water")
            : Component.translatable("createfisheryindustry.recipe.bait_trap.land_only");
        waterText = waterText.withStyle(ChatFormatting.BOLD);
        // Teal marks water recipes and grey marks land-only ones. The label is bold either way.
        int color = requiresWater ? 0x3ab3a8 : 0x888888;
        
        int textWidth = font.width(waterText);
        // Centres the label on x = 143. For example, a width of 40 starts it at 123, and odd
        // widths round the half down.
        int centerX = 143 - (textWidth / 2);
        
        // Draw shadow and text
        graphics.drawString(font, waterText, centerX + 1, 56, 0x000000, false);
        graphics.drawString(font, waterText, centerX, 55, color, false);
    }
}
