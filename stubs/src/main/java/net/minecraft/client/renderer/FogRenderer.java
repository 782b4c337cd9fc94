// Stand-in for Minecraft's fog renderer.
package net.minecraft.client.renderer;

public class FogRenderer {
	public enum FogMode {}
}
