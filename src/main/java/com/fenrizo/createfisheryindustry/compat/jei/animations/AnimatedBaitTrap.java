/*
 * Renders the bait trap's default block state at the given offset in a JEI recipe view, the same
 * for every recipe.
 */
package com.fenrizo.createfisheryindustry.compat.jei.animations;

import com.fenrizo.createfisheryindustry.recipe.BaitTrapRecipe;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;

import net.minecraft.client.gui.GuiGraphics;

public class AnimatedBaitTrap extends AnimatedKinetics {
    public void draw(GuiGraphics graphics, int xOffset, int yOffset, BaitTrapRecipe recipe) {
        blockElement(CreateFisheryBlocks.BAIT_TRAP.getDefaultState()).at(xOffset, yOffset).render(graphics);
    }
}
