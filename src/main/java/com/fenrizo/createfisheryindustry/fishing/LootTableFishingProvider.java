/*
 * Provides shared helpers for providers backed by data-pack loot tables. A table is resolved when
 * candidates are gathered, and missing tables are dropped so they take no share of the weight.
 * Rolling is wrapped in a supplier, so a table only produces items if its candidate is picked.
 */
package com.fenrizo.createfisheryindustry.fishing;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

abstract class LootTableFishingProvider implements FishingLootProvider {
    protected static ResourceKey<LootTable> key(String namespace, String path) {
        return ResourceKey.create(Registries.LOOT_TABLE,
            ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    protected static void addTableCandidate(
        FishingEnvironment environment,
        List<FishingCandidate> candidates,
        ResourceKey<LootTable> key,
        double weight,
        double quality
    ) {
        // The lookup goes through the server's reloadable registries, so it reflects the currently
        // loaded data packs.
        LootTable table = environment.level().getServer().reloadableRegistries().getLootTable(key);
        // An unknown key resolves to LootTable.EMPTY; skipping it keeps an absent mod table from
        // winning rolls and yielding nothing.
        if (table == LootTable.EMPTY) return;
        candidates.add(new FishingCandidate(key.location(), weight, quality,
            () -> rollTable(environment, table)));
    }

    protected static List<ItemStack> rollTable(FishingEnvironment environment, LootTable table) {
        // Luck is applied both here and in effectiveWeight, so it affects which table is picked
        // and what that table yields.
        LootParams params = new LootParams.Builder(environment.level())
            .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(environment.origin()))
            .withParameter(LootContextParams.TOOL, environment.tool())
            .withLuck(environment.luck())
            .create(LootContextParamSets.FISHING);
        return table.getRandomItems(params);
    }
}
