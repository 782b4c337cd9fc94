/*
 * Asks the vanilla, Aquaculture and NDU providers in a fixed order to add candidates, logging and
 * skipping any provider that throws. It then makes one luck-adjusted weighted pick and runs only
 * that candidate's generator.
 */
package com.fenrizo.createfisheryindustry.fishing;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Loot composition: source providers add weighted candidates and one result is rolled. */
public final class FishingLootPipeline {
    /**
     * List order sets the order used by the cumulative roll below.
     */
    private static final List<FishingLootProvider> PROVIDERS = List.of(
        new VanillaFishingProvider(), new AquacultureFishingProvider(), new NduLavaFishingProvider());

    private FishingLootPipeline() {}

    public static List<ItemStack> roll(FishingEnvironment environment) {
        List<FishingCandidate> candidates = new ArrayList<>();
        for (FishingLootProvider provider : PROVIDERS) {
            try {
                provider.addCandidates(environment, candidates);
            } catch (RuntimeException exception) {
                CreateFisheryMod.LOGGER.warn("Fishing provider {} failed at {}",
                    provider.getClass().getSimpleName(), environment.origin(), exception);
            }
        }

        double total = candidates.stream()
            .mapToDouble(candidate -> candidate.effectiveWeight(environment.luck())).sum();
        // Returns an empty catch when there are no candidates or all weights are clamped to zero,
        // for example lava fishing with NDU disabled.
        if (total <= 0) return List.of();
        // With luck 1, fish 84, junk 8 and treasure 7 give a total of 99. A roll of 90 leaves 6
        // after fish, then -2 after junk, so junk is picked.
        double roll = environment.level().getRandom().nextDouble() * total;
        for (FishingCandidate candidate : candidates) {
            roll -= candidate.effectiveWeight(environment.luck());
            if (roll <= 0) {
                try {
                    return candidate.generator().get();
                } catch (RuntimeException exception) {
                    CreateFisheryMod.LOGGER.warn("Fishing candidate {} failed at {}",
                        candidate.source(), environment.origin(), exception);
                    // A generator that fails yields nothing rather than trying another candidate.
                    return List.of();
                }
            }
        }
        // Covers floating-point rounding that leaves the roll just above zero after the last
        // candidate.
        return List.of();
    }
}
