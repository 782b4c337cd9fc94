// Stand-in for Minecraft's block entity renderer factory.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRendererProvider<T extends net.minecraft.world.level.block.entity.BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
	}
}
