// Stand-in for Blaze3D's stack of transforms.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	public void pushPose() {}
	public void popPose() {}
	public void translate(double x, double y, double z) {}
	public void mulPose(org.joml.Quaternionf rotation) {}
	public void scale(float x, float y, float z) {}
}
