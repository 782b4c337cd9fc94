// Stand-in for NeoForge's client side of a fluid type, without the render state arguments.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;

public interface IClientFluidTypeExtensions {
	ResourceLocation getStillTexture();
	ResourceLocation getFlowingTexture();
	int getTintColor();
	Vector3f modifyFogColor(Vector3f fluidFogColor);
	void modifyFogRender(float nearDistance, float farDistance);
}
