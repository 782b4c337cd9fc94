// Stand-in for Minecraft's item renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	public final List<ItemStack> rendered = new ArrayList<>();

	public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
							 MultiBufferSource buffers, Level level, int seed) {
		// This only records a copy, while Minecraft draws the item.
		rendered.add(stack.copy());
	}
}
