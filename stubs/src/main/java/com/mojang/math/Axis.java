// Stand-in for Mojang's rotation axes.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
	/**
	 * Only YP exists here, unlike Mojang's Axis, which also has XP, XN, YN, ZP and ZN.
	 */
	Axis YP = radians -> new Quaternionf().rotationY(radians);
	Quaternionf rotation(float radians);
	default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
