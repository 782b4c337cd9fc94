// Stand-in for Catnip's angle helpers.
package net.createmod.catnip.math;

public class AngleHelper {
	// The yaw of a side: south 0, west 90, north 180, east 270.
	public static float horizontalAngle(net.minecraft.core.Direction direction) {
		return switch (direction) {
			case WEST -> 90;
			case NORTH -> 180;
			case EAST -> 270;
			default -> 0;
		};
	}
}
