// Stand-in for NeoForge's fluid type.
package net.neoforged.neoforge.fluids;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
	/**
	 * The properties are dropped here, while NeoForge's fluid type keeps them and exposes them.
	 */
	public FluidType(Properties properties) {}
	public boolean isVaporizedOnPlacement(Level level, BlockPos pos, FluidStack stack) { return false; }
	public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

	// Movement and sounds in fluids are not simulated here, so nothing reads these.
	public static final class Properties {
		public static Properties create() { return new Properties(); }
		public Properties density(int v) { return this; }
		public Properties viscosity(int v) { return this; }
		public Properties canSwim(boolean v) { return this; }
		public Properties canDrown(boolean v) { return this; }
		public Properties supportsBoating(boolean v) { return this; }
		public Properties canExtinguish(boolean v) { return this; }
		public Properties fallDistanceModifier(float v) { return this; }
		public Properties sound(String action, SoundEvent v) { return this; }
	}
}
