// Stand-in for Sable's physics system of a level.
package dev.ryanhcode.sable.physics;

import dev.ryanhcode.sable.companion.SableCompanion;
import dev.ryanhcode.sable.neoforge.event.ForgeSablePrePhysicsTickEvent;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;

public record SubLevelPhysicsSystem(ServerLevel getLevel) {
	public Handle getPhysicsHandle(ServerSubLevel subLevel) { return new Handle(subLevel); }
	public void step(double timeStep) { NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(this, timeStep)); }

	public record Handle(ServerSubLevel subLevel) {
		public boolean isValid() { return SableCompanion.INSTANCE.subLevels.contains(subLevel); }
	}
}
