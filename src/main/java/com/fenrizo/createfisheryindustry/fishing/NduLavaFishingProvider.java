/*
 * For lava fishing, when the config enables NDU tables and that mod is loaded, adds one NDU
 * candidate. The Nether uses the nether table and falls back to the lava table if it is missing;
 * other dimensions use the lava table.
 */
package com.fenrizo.createfisheryindustry.fishing;

import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.ReloadableServerRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.ModList;

/** NDU loot tables, still controlled by Create Fishery Industry's own config. */
final class NduLavaFishingProvider extends LootTableFishingProvider {
    @Override
    public void addCandidates(FishingEnvironment environment, List<FishingCandidate> candidates) {
        if (environment.medium() != FishingEnvironment.Medium.LAVA ||
            !CreateFisheryCommonConfig.useNDULootTables() ||
            !ModList.get().isLoaded("netherdepthsupgrade")) return;

        ReloadableServerRegistries.Holder registries =
            environment.level().getServer().reloadableRegistries();
        ResourceKey<LootTable> preferred = environment.dimension() == Level.NETHER
            ? key("netherdepthsupgrade", "gameplay/nether_fishing")
            : key("netherdepthsupgrade", "gameplay/lava_fishing");
        LootTable table = registries.getLootTable(preferred);
        // The fallback only applies in the Nether, since elsewhere the lava table was already
        // tried.
        if (table == LootTable.EMPTY && environment.dimension() == Level.NETHER) {
            preferred = key("netherdepthsupgrade", "gameplay/lava_fishing");
            table = registries.getLootTable(preferred);
        }
        if (table == LootTable.EMPTY) return;

        // This copy is needed because table is reassigned above and the lambda needs an
        // effectively final variable.
        LootTable selected = table;
        // The vanilla and Aquaculture providers add nothing for lava, so this is the only lava
        // candidate. Any positive weight therefore always wins, and quality 0 keeps luck from
        // changing it.
        candidates.add(new FishingCandidate(preferred.location(), 100, 0,
            () -> rollTable(environment, selected)));
    }
}
