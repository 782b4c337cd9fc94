// Stand-in for Sable's queued force group.
package dev.ryanhcode.sable.api.physics.force;

import java.util.*;

import org.joml.Vector3d;

public class QueuedForceGroup {
	public final List<Vector3d[]> pointForces = new ArrayList<>();

	public void applyAndRecordPointForce(Vector3d point, Vector3d force) {
		pointForces.add(new Vector3d[] {point, force});
	}
}
