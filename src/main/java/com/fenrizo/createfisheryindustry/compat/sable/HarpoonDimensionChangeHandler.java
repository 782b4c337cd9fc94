/*
 * Handles a player's dimension change for pneumatic harpoon guns held in either hand that carry a
 * sublevel block anchor. It first collects those stacks and their anchor blocks. In the dimension
 * the player left, it then finds this player's anchored, not yet retrieving harpoon entities whose
 * anchor block is among those collected, and makes each start retrieving. Finally it wipes the
 * hook, position, air-consumption and sublevel data from every collected stack. Events whose
 * entity is not a server player are ignored.
 */
package com.fenrizo.createfisheryindustry.compat.sable;

import com.fenrizo.createfisheryindustry.entity.TetheredHarpoonEntity;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * When a player changes dimension, harpoons of that player still anchored to
 * a sublevel block in the old dimension start retrieving, and the hook state of
 * each held gun stack is reset.
 */
public final class HarpoonDimensionChangeHandler {

	private HarpoonDimensionChangeHandler() {
	}

	public static void onPlayerChangedDimension(
		PlayerEvent.PlayerChangedDimensionEvent event
	) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;

		List<ItemStack> guns = new ArrayList<>(2);
		Set<BlockPos> anchors = new HashSet<>(2);
		collect(player.getMainHandItem(), guns, anchors);
		// Skipping the off hand when it is the same stack object keeps one stack from being
		// collected and reset twice.
		if (player.getOffhandItem() != player.getMainHandItem())
			collect(player.getOffhandItem(), guns, anchors);
		// Guns without a readable sublevel anchor are left untouched, so ordinary block or entity
		// hooks survive the change.
		if (guns.isEmpty())
			return;

		// If the old level can't be found, no harpoon is retrieved, but the guns are still reset
		// below.
		ServerLevel source = player.getServer().getLevel(event.getFrom());
		if (source != null) {
			// Matches are gathered first and retrieved afterwards, so startRetrieving never runs
			// while the level's entities are being iterated.
			List<TetheredHarpoonEntity> matches = new ArrayList<>();
			for (Entity entity : source.getAllEntities()) {
				if (entity instanceof TetheredHarpoonEntity harpoon
					&& harpoon.getOwner() == player && harpoon.isAnchored()
					&& !harpoon.isRetrieving()
					&& anchors.contains(harpoon.getRawAnchoredPos()))
					matches.add(harpoon);
			}
			matches.forEach(TetheredHarpoonEntity::startRetrieving);
		}
		guns.forEach(HarpoonDimensionChangeHandler::reset);
	}

	private static void collect(ItemStack stack, List<ItemStack> guns, Set<BlockPos> anchors) {
		if (stack.getItem() != CreateFisheryItems.PNEUMATIC_HARPOON_GUN.get())
			return;
		HarpoonCompatData.BlockAnchor anchor = HarpoonCompatData.read(stack);
		if (anchor != null) {
			guns.add(stack);
			anchors.add(anchor.blockPos());
		}
	}

	/**
	 * The keys removed here must match those HarpoonCompatData.read checks, so a reset stack reads
	 * as unanchored afterwards.
	 */
	public static void reset(ItemStack stack) {
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
			tag.putBoolean("tagHooked", false);
			tag.remove("tagHookedEntityId");
			tag.remove("xPostion");
			tag.remove("yPostion");
			tag.remove("zPostion");
			tag.remove("AccumulatedAirConsumption");
			HarpoonCompatData.clear(tag);
		});
	}
}
