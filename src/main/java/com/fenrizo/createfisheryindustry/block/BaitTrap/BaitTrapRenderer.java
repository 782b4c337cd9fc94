/*
 * Draws the bait stack of a baited trap inside its block, spinning about the vertical axis and
 * bobbing slightly. Each frame it pushes a pose and applies translate, rotate, scale and bob in
 * that order. It then renders the stack in the fixed display context with the block's light and
 * pops the pose, so later renderers see an unchanged matrix.
 */
package com.fenrizo.createfisheryindustry.block.BaitTrap;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * 鱼饵陷阱渲染器
 * 在方块内渲染悬浮旋转的鱼饵物品
 */
public class BaitTrapRenderer implements BlockEntityRenderer<BaitTrapBlockEntity> {
    public BaitTrapRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(BaitTrapBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // 只有填充鱼饵后才渲染
        if (!blockEntity.isBaited()) {
            return;
        }

        ItemStack bait = blockEntity.getCurrentBait();
        if (bait.isEmpty()) {
            return;
        }

        poseStack.pushPose();

        // 移动到方块中心附近
        poseStack.translate(0.5, 0.4, 0.5);

        // 获取游戏时间用于动画
        long gameTime = blockEntity.getLevel() != null ? blockEntity.getLevel().getGameTime() : 0;
        // Turns at 2 degrees per tick, so a full turn takes 180 ticks; partialTick smooths the
        // angle between ticks. Without a level, gameTime is 0 and the angle stays within a couple
        // of degrees.
        float rotation = (gameTime + partialTick) * 2.0f; // 缓慢旋转

        // 应用旋转
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));

        // 缩小渲染
        poseStack.scale(0.35f, 0.35f, 0.35f);

        // 添加微小的上下浮动动画
        float bob = (float) Math.sin((gameTime + partialTick) * 0.1) * 0.05f;
        // The bob is applied after scaling, so its ±0.05 amplitude shrinks to about ±0.0175 block.
        // A rate of 0.1 radian per tick gives a cycle of about 63 ticks.
        poseStack.translate(0, bob, 0);

        // 获取物品渲染器并渲染
        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        itemRenderer.renderStatic(
            bait,
            ItemDisplayContext.FIXED,
            packedLight,
            OverlayTexture.NO_OVERLAY,
            poseStack,
            bufferSource,
            blockEntity.getLevel(),
            0
        );

        // Matches the push above; both early returns happen before the push, so the stack stays
        // balanced.
        poseStack.popPose();
    }
}
