// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public final class Mth {

	public static int floor(double value) { return (int) Math.floor(value); }
	public static boolean equal(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }
}
