package com.fenrizo.createfisheryindustry.fishing;

import java.util.List;

/** Contract for loot sources that add weighted candidates. */
public interface FishingLootProvider {
    /**
     * Implementations append to the shared list and may add nothing.
     */
    void addCandidates(FishingEnvironment environment, List<FishingCandidate> candidates);
}
