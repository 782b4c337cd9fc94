/*
 * Reads and writes the Sable sublevel anchor flags kept in a harpoon gun stack's custom data. read
 * accepts only a block hook: hooked, no entity id, sublevel flag set, and three finite numeric
 * coordinates. It turns those into a local position plus the block that contains it. mark and
 * clear set or drop the two flags, and the pull flag is kept only alongside the sublevel flag.
 */
package com.fenrizo.createfisheryindustry.compat.sable;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec3;

/** Shared, dependency-free storage contract for the optional Sable integration. */
public final class HarpoonCompatData {

	public static final String SUBLEVEL_ANCHOR = "CFISableSubLevelAnchor";
	public static final String PULL_SUBLEVEL = "CFISablePullSubLevel";

	private HarpoonCompatData() {
	}

	public record BlockAnchor(BlockPos blockPos, Vec3 localPosition, boolean pullsSubLevel) {
	}

	@Nullable
	public static BlockAnchor read(ItemStack stack) {
		return read(stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
			.copyTag());
	}

	@Nullable
	public static BlockAnchor read(CompoundTag tag) {
		// Any missing key, non-numeric coordinate or entity hook yields null, so callers treat the
		// stack as not anchored to a sublevel.
		if (!tag.getBoolean("tagHooked") || tag.contains("tagHookedEntityId")
			|| !tag.getBoolean(SUBLEVEL_ANCHOR) || !tag.contains("xPostion", Tag.TAG_ANY_NUMERIC)
			|| !tag.contains("yPostion", Tag.TAG_ANY_NUMERIC) || !tag.contains("zPostion", Tag.TAG_ANY_NUMERIC))
			return null;

		Vec3 local = new Vec3(tag.getDouble("xPostion"), tag.getDouble("yPostion"), tag.getDouble("zPostion"));
		if (!finite(local))
			return null;
		// BlockPos.containing floors each coordinate, so a local position of (1.5, -0.2, 3.0)
		// gives block (1, -1, 3).
		return new BlockAnchor(BlockPos.containing(local), local, tag.getBoolean(PULL_SUBLEVEL));
	}

	public static void mark(ItemStack stack, boolean subLevel, boolean pullSubLevel) {
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
			if (subLevel)
				tag.putBoolean(SUBLEVEL_ANCHOR, true);
			else
				tag.remove(SUBLEVEL_ANCHOR);
			// Pull is stored only together with the sublevel flag; turning the anchor off always
			// drops pull as well.
			if (subLevel && pullSubLevel)
				tag.putBoolean(PULL_SUBLEVEL, true);
			else
				tag.remove(PULL_SUBLEVEL);
		});
	}

	public static void clear(ItemStack stack) {
		CustomData.update(DataComponents.CUSTOM_DATA, stack, HarpoonCompatData::clear);
	}

	public static void clear(CompoundTag tag) {
		tag.remove(SUBLEVEL_ANCHOR);
		tag.remove(PULL_SUBLEVEL);
	}

	private static boolean finite(Vec3 value) {
		return Double.isFinite(value.x) && Double.isFinite(value.y) && Double.isFinite(value.z);
	}
}
