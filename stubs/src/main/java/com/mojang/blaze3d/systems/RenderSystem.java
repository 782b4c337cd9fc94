// Stand-in for blaze3d's render state.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	public static float fogStart, fogEnd;
	/**
	 * Stores the value with no render-thread check, unlike Blaze3D's setter.
	 */
	public static void setShaderFogStart(float start) { fogStart = start; }
	public static void setShaderFogEnd(float end) { fogEnd = end; }
}
