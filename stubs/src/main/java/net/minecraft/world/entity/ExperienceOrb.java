// Stand-in for Minecraft's experience orb.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

	/**
	 * The value argument is ignored here, unlike Minecraft's orb, which keeps it as the experience
	 * it gives.
	 */
	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		this(EntityType.EXPERIENCE_ORB, level);
		setPos(x, y, z);
	}
}
