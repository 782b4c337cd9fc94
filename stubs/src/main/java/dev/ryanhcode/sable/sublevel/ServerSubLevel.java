// Stand-in for Sable's server sub-level.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.api.physics.force.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class ServerSubLevel {
	private final Level level;
	private final AABB plot;
	private final SubLevelPose pose;
	private final Map<ForceGroups.ForceGroup, QueuedForceGroup> forceGroups = new HashMap<>();

	public ServerSubLevel(Level level, AABB plot, SubLevelPose pose) {
		this.level = level;
		this.plot = plot;
		this.pose = pose;
	}

	public boolean contains(Level level, BlockPos pos) {
		return this.level == level && plot.contains(Vec3.atCenterOf(pos));
	}

	public SubLevelPose logicalPose() { return pose; }
	public SubLevelPose renderPose(float partialTick) { return pose; }

	public QueuedForceGroup getOrCreateQueuedForceGroup(ForceGroups.ForceGroup group) {
		return forceGroups.computeIfAbsent(group, key -> new QueuedForceGroup());
	}
}
