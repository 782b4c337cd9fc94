// Stand-in for NeoForge's base flowing fluid.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

public abstract class BaseFlowingFluid extends FlowingFluid {
	private final Properties properties;
	protected BaseFlowingFluid(Properties properties) { super(null); this.properties = properties; }
	public FluidType getFluidType() { return properties.type.get(); }
	public BlockState createLegacyBlock() { return properties.block.get().defaultBlockState(); }
	/**
	 * Neither adds anything here, while in NeoForge only Source reports itself as a source.
	 */
	public static class Flowing extends BaseFlowingFluid { public Flowing(Properties p) { super(p); } }
	public static class Source extends BaseFlowingFluid { public Source(Properties p) { super(p); } }

	// The level does not spread fluids, so flow values are not kept.
	public static class Properties {
		private final Supplier<? extends FluidType> type;
		private Supplier<? extends LiquidBlock> block;
		public Properties(Supplier<? extends FluidType> type) { this.type = type; }
		public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
		public Properties levelDecreasePerBlock(int v) { return this; }
		public Properties tickRate(int v) { return this; }
		public Properties slopeFindDistance(int v) { return this; }
		public Properties explosionResistance(float v) { return this; }
	}
}
