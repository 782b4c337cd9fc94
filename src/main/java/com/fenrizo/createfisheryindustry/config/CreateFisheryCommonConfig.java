/*
 * Common config spec. One static builder defines six entries in order, and SPEC is built from them
 * once, at class load. Getters read the live config values, except for the capture list.
 * refreshCache parses that list into a set of ids, which isCapturable then queries. Until the
 * first refresh the set is empty, so no entity is capturable.
 */
package com.fenrizo.createfisheryindustry.config;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.ModConfigSpec;

public class CreateFisheryCommonConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue FISHING_ENABLED = BUILDER
            .comment("Whether trap bearings catch anything")
            .define("fishingEnabled", true);
    public static final ModConfigSpec.BooleanValue LAVA_FISHING_ENABLED = BUILDER
            .comment("Whether frame traps in lava count for a trap bearing")
            .define("lavaFishingEnabled", true);
    public static final ModConfigSpec.BooleanValue USE_NDU_LOOT_TABLES = BUILDER
            .comment("Use Nether Depths Upgrade's loot tables for lava fishing when that mod is loaded")
            .define("useNDULootTables", true);
    public static final ModConfigSpec.BooleanValue PREVENT_DIVING_FALL_DAMAGE = BUILDER
            .comment("Forgive the landing after a diving super jump")
            .define("preventDivingFallDamage", true);
    /**
     * Accepted range is 0 to 10000, with 20 as default.
     */
    public static final ModConfigSpec.DoubleValue SABLE_HARPOON_PULL_FORCE = BUILDER
            .comment("Force with which an anchored harpoon pulls a Sable sub-level toward its player")
            .defineInRange("sableHarpoonPullForce", 20.0, 0.0, 10000.0);
    /**
     * The validator only checks that each element is a String; ids are parsed later by
     * refreshCache.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> CAPTURABLE_ENTITIES = BUILDER
            .comment("Entity ids that moving traps may capture")
            .defineList("capturableEntities", List.of("minecraft:cod", "minecraft:salmon", "minecraft:tropical_fish",
                    "minecraft:pufferfish"), id -> id instanceof String);

    /**
     * Must follow every define, since static fields initialize in textual order and an entry
     * defined later would be missing from the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Empty until refreshCache runs; replaced whole on each refresh, never modified in place.
     */
    private static Set<ResourceLocation> capturableEntities = Set.of();

    public static boolean isFishingEnabled() {
        return FISHING_ENABLED.get();
    }

    public static boolean isLavaFishingEnabled() {
        return LAVA_FISHING_ENABLED.get();
    }

    public static boolean useNDULootTables() {
        return USE_NDU_LOOT_TABLES.get();
    }

    public static boolean shouldPreventDivingFallDamage() {
        return PREVENT_DIVING_FALL_DAMAGE.get();
    }

    public static double getSableHarpoonPullForce() {
        return SABLE_HARPOON_PULL_FORCE.get();
    }

    /**
     * Parses the capture list once, so each capture check is a set lookup.
     */
    public static void refreshCache() {
        // A plain "cod" parses as minecraft:cod, duplicates collapse into one entry, and a
        // malformed id such as "Minecraft:Cod" makes parse throw.
        capturableEntities = CAPTURABLE_ENTITIES.get().stream()
                .map(ResourceLocation::parse)
                .collect(Collectors.toUnmodifiableSet());
    }

    public static boolean isCapturable(EntityType<?> type) {
        // Compares the type's registry id exactly; for example, the salmon type gives
        // minecraft:salmon, which the default list contains.
        return capturableEntities.contains(BuiltInRegistries.ENTITY_TYPE.getKey(type));
    }
}
