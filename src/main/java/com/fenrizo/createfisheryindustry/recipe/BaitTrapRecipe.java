package com.fenrizo.createfisheryindustry.recipe;

import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.google.common.collect.ImmutableList;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;

import java.util.List;
import java.util.Set;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Recipe for the Bait Trap.
 * Bait traps passively collect loot after a fixed wait plus a random extra delay
 * whose maximum shrinks as the bait level rises.
 */
@ParametersAreNonnullByDefault
public class BaitTrapRecipe extends ProcessingRecipe<RecipeInput, BaitTrapRecipeParams> {

    // Maximum extra delay by bait level (in ticks)
    private static final int[] MAX_EXTRA_DELAY_TICKS = {
        21600,  // Bait Level 1: +18 minutes
        16800, // Bait Level 2: +14 minutes
        12000, // Bait Level 3: +10 minutes
        7200,   // Bait Level 4: +6 minutes
        2400   // Bait Level 5: +2 minutes
    };
    
    // Fixed minimum time for all bait levels (in ticks) - 2 minutes
    private static final int FIXED_WAIT_TICKS = 2400;
    
    public int getFixedWaitTicks() {
        return FIXED_WAIT_TICKS;
    }
    
    /**
     * Level 1 maps to index 0 and level 5 to index 4. Levels outside that range clamp to the ends,
     * so level 0 reads 21600 and level 9 reads 2400.
     */
    public int getMaxExtraDelayTicks() {
        int level = getBaitLevel();
        // Clamp to valid range
        int index = Math.max(0, Math.min(4, level - 1));
        return MAX_EXTRA_DELAY_TICKS[index];
    }
    
    public int getMaxTotalTicks() {
        return getFixedWaitTicks() + getMaxExtraDelayTicks();
    }
    
    public int getMinTotalTicks() {
        return getFixedWaitTicks();
    }
    
    /**
     * Get the loot time range formatted as a string in minutes
     */
    public String getLootTimeMinutesRange() {
        // Convert ticks to minutes (20 ticks = 1 second)
        int minMinutes = getFixedWaitTicks() / 20 / 60;
        // Integer division rounds down. Level 1 gives 2400/1200=2 and 24000/1200=20, shown as
        // "2-20 min". Level 5 gives "2-4 min".
        int maxMinutes = getMaxTotalTicks() / 20 / 60;
        return minMinutes + "-" + maxMinutes + " min";
    }

    public BaitTrapRecipe(BaitTrapRecipeParams params) {
        super(CreateFisheryRecipeTypes.BAIT_TRAP, params);
    }

    public int getBaitLevel() {
        return this.getParams().getBaitLevel();
    }

    /**
     * Get the primary output for JEI display
     */
    public ItemStack getPrimaryOutput() {
        if (this.getRollableResults().isEmpty()) {
            return ItemStack.EMPTY;
        }
        return this.getRollableResults().get(0).getStack();
    }

    /**
     * Get secondary outputs (all outputs except the first one)
     */
    public List<ProcessingOutput> getSecondaryOutputs() {
        // With zero or one output there is nothing after the first. Otherwise this returns an
        // immutable copy, so callers cannot change the recipe's list.
        if (this.getRollableResults().size() <= 1) {
            return ImmutableList.of();
        }
        return ImmutableList.copyOf(this.getRollableResults().subList(1, this.getRollableResults().size()));
    }

    /**
     * Roll the given outputs with their base chances.
     */
    public List<ItemStack> rollResultsFor(List<ProcessingOutput> specificOutputs, RandomSource random) {
        // Rolls a caller-chosen subset of outputs instead of the full result list.
        return super.rollResults(specificOutputs, random);
    }

    @Override
    public List<ItemStack> rollResults(RandomSource random) {
        return super.rollResults(random);
    }

    @Override
    protected int getMaxInputCount() {
        return 1;
    }

    @Override
    protected int getMaxOutputCount() {
        return 4;
    }

    /**
     * Returns true if this bait trap recipe requires water
     */
    public boolean requiresWater() {
        return this.getParams().requiresWater();
    }

    @Override
    protected boolean canSpecifyDuration() {
        // Wait time comes from the bait level instead
        return false;
    }

    @Override
    public boolean matches(RecipeInput inv, Level level) {
        // A recipe with no ingredients matches nothing.
        if (this.getIngredients().isEmpty()) {
            return false;
        }

        if (inv instanceof SingleRecipeInput singleInput) {
            return this.getIngredients().get(0).test(singleInput.item());
        } else if (inv.size() > 0) {
            return this.getIngredients().get(0).test(inv.getItem(0));
        }

        // An empty input never matches.
        return false;
    }

    public void addRequiredMachines(Set<ItemLike> list) {
        list.add(CreateFisheryBlocks.BAIT_TRAP.get());
    }
}
