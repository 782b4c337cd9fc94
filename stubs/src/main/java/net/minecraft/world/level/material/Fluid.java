// Stand-in for Minecraft's fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public abstract class Fluid {
	private final TagKey<Fluid> tag;
	private final FluidState defaultState = new FluidState(this);
	protected Fluid(TagKey<Fluid> tag) { this.tag = tag; }
	public final FluidState defaultFluidState() { return defaultState; }
	/**
	 * Each fluid has at most one tag here and is matched exactly; Minecraft checks tag membership.
	 */
	public boolean is(TagKey<Fluid> other) { return other.equals(tag); }
}
