// Stand-in for Sable's sub-level pose.
package dev.ryanhcode.sable.sublevel;

import org.joml.*;

import net.minecraft.world.phys.Vec3;

public record SubLevelPose(Vector3d position, Quaterniond orientation) {
	public Vec3 transformPosition(Vec3 local) {
		Vector3d world = orientation.transform(new Vector3d(local.x, local.y, local.z)).add(position);
		return new Vec3(world.x, world.y, world.z);
	}

	public Vec3 transformNormalInverse(Vec3 normal) {
		Vector3d local = orientation.transformInverse(new Vector3d(normal.x, normal.y, normal.z));
		return new Vec3(local.x, local.y, local.z);
	}
}
