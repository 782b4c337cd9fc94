/*
 * Adds Aquaculture's fish and junk tables for water fishing, plus its neptunium table in open
 * water. Two neptunium options are read by reflection from Aquaculture's config holder. Every
 * reflective failure falls back to enabled with weight 1, so a config change on the other mod's
 * side cannot break the roll.
 */
package com.fenrizo.createfisheryindustry.fishing;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.neoforged.fml.ModList;

/** Optional Aquaculture loot tables, added only when that mod is loaded; its config is read reflectively. */
final class AquacultureFishingProvider extends LootTableFishingProvider {
    @Override
    public void addCandidates(FishingEnvironment environment, List<FishingCandidate> candidates) {
        if (environment.medium() != FishingEnvironment.Medium.WATER || !ModList.get().isLoaded("aquaculture")) return;

        // These use the same weights and qualities as vanilla's fish and junk tables, so adding
        // Aquaculture roughly doubles those shares without changing how luck shifts them.
        addTableCandidate(environment, candidates, key("aquaculture", "gameplay/fishing/fish"), 85, -1);
        addTableCandidate(environment, candidates, key("aquaculture", "gameplay/fishing/junk"), 10, -2);
        // A positive quality of 2 means luck raises the neptunium weight, the same way it raises
        // treasure.
        if (environment.openWater() && isNeptuniumLootEnabled()) {
            addTableCandidate(environment, candidates,
                key("aquaculture", "gameplay/fishing/neptunium"), neptuniumWeight(), 2);
        }
    }

    private static boolean isNeptuniumLootEnabled() {
        Object options = neptuniumOptions();
        // If the config holder is missing, the loot stays enabled.
        if (options == null) return true;
        try {
            Field field = options.getClass().getField("addNeptunesBountyToLoot");
            return readConfigValue(field.get(options), Boolean.class, true);
        } catch (ReflectiveOperationException ignored) {
            return true;
        }
    }

    private static int neptuniumWeight() {
        Object options = neptuniumOptions();
        // Weight 1 is the fallback used when the rarity option cannot be read.
        if (options == null) return 1;
        try {
            Field field = options.getClass().getField("neptuniumLootRarity");
            return readConfigValue(field.get(options), Integer.class, 1);
        } catch (ReflectiveOperationException ignored) {
            return 1;
        }
    }

    /**
     * Returns null when the class or static field cannot be found, and both callers turn that into
     * their defaults.
     */
    private static Object neptuniumOptions() {
        try {
            Class<?> config = Class.forName("com.teammetallurgy.aquaculture.misc.AquaConfig");
            return config.getField("NEPTUNIUM_OPTIONS").get(null);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    /**
     * Unwraps an option object through its no-argument get method. A result of the wrong type
     * returns the fallback; for example, a Boolean requested but an Integer returned gives the
     * fallback.
     */
    private static <T> T readConfigValue(Object value, Class<T> type, T fallback) {
        try {
            Method get = value.getClass().getMethod("get");
            Object result = get.invoke(value);
            return type.isInstance(result) ? type.cast(result) : fallback;
        } catch (ReflectiveOperationException ignored) {
            return fallback;
        }
    }
}
