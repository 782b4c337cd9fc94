// Stand-in for Minecraft's block entity renderer.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity> {
	void render(T blockEntity, float partialTick, com.mojang.blaze3d.vertex.PoseStack poseStack,
				net.minecraft.client.renderer.MultiBufferSource bufferSource, int packedLight, int packedOverlay);
}
