/*
 * Supplies the harpoon's client item extensions. Each harpoon() call builds a new anonymous
 * instance that reports the static HarpoonISTER.RENDERER as its custom renderer and leaves the
 * default hand transform in effect.
 */
package com.fenrizo.createfisheryindustry.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class ISTERProvider {

    /**
     * Builds a fresh extensions object on every call, while the renderer it returns is always the
     * same static instance.
     */
    public static IClientItemExtensions harpoon() {
        return new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return HarpoonISTER.RENDERER;
            }

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProgress, float swingProgress) {
                return false; // false to not cancel the default transformation.
            }
        };
    }
}
