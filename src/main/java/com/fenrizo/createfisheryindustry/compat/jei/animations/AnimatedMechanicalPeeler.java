/*
 * Draws the mechanical peeler's animated icon for a recipe screen by rendering three block
 * elements at one scale on the matrix taken from the graphics context. The shaft and the blade
 * both turn with the shared current angle, and the peeler block between them stays still.
 */
package com.fenrizo.createfisheryindustry.compat.jei.animations;

import com.fenrizo.createfisheryindustry.client.CreateFisheryPartialModels;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;

public class AnimatedMechanicalPeeler extends AnimatedKinetics {

    @Override
    public void draw(final GuiGraphics graphics, final int xOffset, final int yOffset) {
        final PoseStack matrix = graphics.m_280168_();
        matrix.m_85836_();
        matrix.m_252880_(xOffset, yOffset, 0);
        matrix.m_252880_(0, 0, 200);
        matrix.m_252880_(2, 22, 0);
        matrix.m_252781_(Axis.f_252529_.m_252977_(-15.5f));
        matrix.m_252781_(Axis.f_252436_.m_252977_(112.5f));
        // One scale value is passed to all three elements so the shaft, body and blade come out
        // the same size and line up.
        final int scale = 25;

        // The shaft turns against the current angle, which keeps it in step with the blade below.
        this.blockElement(shaft(Direction.Axis.X))
                .rotateBlock(-this.getCurrentAngle(), 0, 0)
                .scale(scale)
                .render(graphics);
        
        // The body gets zero rotation, so it stays fixed while the shaft and blade turn.
        this.blockElement(CreateFisheryBlocks.MECHANICAL_PEELER.getDefaultState())
                .rotateBlock(0, 0, 0)
                .scale(scale)
                .render(graphics);
        
        // The extra -90 sets the blade a quarter turn behind the shaft: at angle 30 the shaft is
        // at -30 and the blade at -120.
        this.blockElement(CreateFisheryPartialModels.THRESHER_BLADE)
                .rotateBlock(-90 - this.getCurrentAngle(), 0, 0)
                .scale(scale)
                .render(graphics);
        
        matrix.m_85849_();
    }

}
