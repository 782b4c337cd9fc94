// Stand-in for Catnip's vector helpers.
package net.createmod.catnip.math;

import net.minecraft.world.phys.Vec3;

public class VecHelper {
	public static Vec3 voxelSpace(double x, double y, double z) { return new Vec3(x, y, z).scale(1 / 16D); }

	// Turns clockwise, as seen from the positive end of the axis, about the block's centre.
	public static Vec3 rotateCentered(Vec3 vec, double degrees, net.minecraft.core.Direction.Axis axis) {
		double sin = Math.sin(Math.toRadians(degrees)), cos = Math.cos(Math.toRadians(degrees));
		double x = vec.x - .5, y = vec.y - .5, z = vec.z - .5;
		Vec3 turned = switch (axis) {
			case X -> new Vec3(x, y * cos + z * sin, z * cos - y * sin);
			case Y -> new Vec3(x * cos - z * sin, y, z * cos + x * sin);
			case Z -> new Vec3(x * cos + y * sin, y * cos - x * sin, z);
		};
		return turned.add(.5, .5, .5);
	}
}
