// Stand-in for Minecraft's flowing fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public abstract class FlowingFluid extends Fluid {
	protected FlowingFluid(TagKey<Fluid> tag) { super(tag); }
}
