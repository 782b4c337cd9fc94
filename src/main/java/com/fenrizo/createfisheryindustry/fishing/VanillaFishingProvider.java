/*
 * For water fishing, adds the fish and junk tables, plus treasure in open water. The qualities -1,
 * -2 and 2 shift weight toward treasure as luck rises; at luck 3 the weights are 82, 4 and 11.
 */
package com.fenrizo.createfisheryindustry.fishing;

import java.util.List;

import net.minecraft.world.level.storage.loot.BuiltInLootTables;

/** Adds Minecraft's fishing tables so every provider contributes into one weighted candidate list. */
final class VanillaFishingProvider extends LootTableFishingProvider {
    @Override
    public void addCandidates(FishingEnvironment environment, List<FishingCandidate> candidates) {
        if (environment.medium() != FishingEnvironment.Medium.WATER) return;
        addTableCandidate(environment, candidates, BuiltInLootTables.FISHING_FISH, 85, -1);
        addTableCandidate(environment, candidates, BuiltInLootTables.FISHING_JUNK, 10, -2);
        if (environment.openWater()) {
            addTableCandidate(environment, candidates, BuiltInLootTables.FISHING_TREASURE, 5, 2);
        }
    }
}
