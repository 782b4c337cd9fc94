// Stand-in for Sable's force groups.
package dev.ryanhcode.sable.api.physics.force;

public final class ForceGroups {
	public static final Entry PROPULSION = new Entry(new ForceGroup("propulsion"));
	public record ForceGroup(String name) {}
	public record Entry(ForceGroup get) {}
}
