// Stand-in for Sable's companion.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class SableCompanion {
	public static final SableCompanion INSTANCE = new SableCompanion();
	public final List<ServerSubLevel> subLevels = new ArrayList<>();

	public ServerSubLevel getContaining(Level level, BlockPos pos) {
		return subLevels.stream().filter(subLevel -> subLevel.contains(level, pos)).findFirst().orElse(null);
	}
}
