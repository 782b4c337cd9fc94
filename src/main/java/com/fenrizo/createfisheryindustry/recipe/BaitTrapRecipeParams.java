/*
 * Holds a bait trap recipe's item ingredients and chance outputs, its bait level (kept within 1-5)
 * and its water flag. Processing duration is fixed at 0, heat is NONE and fluid lists are empty,
 * because wait time comes from the bait level. Instances come from the JSON codec (where
 * "baitLevel" defaults to 1 and "requires_water" to false), from the network stream codec, or from
 * the Builder. Every one of these paths ends in the four-argument constructor, which clamps the
 * level.
 */
package com.fenrizo.createfisheryindustry.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

import net.createmod.catnip.codecs.stream.CatnipStreamCodecBuilders;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Parameters for a Bait Trap recipe.
 * Records the recipe configuration including bait level and water requirement.
 */
public class BaitTrapRecipeParams extends ProcessingRecipeParams {
    
    // Bait level: 1-5
    private final int baitLevel;
    
    // Whether this recipe requires water
    private final boolean requiresWater;
    
    // Default parameters: bait level 1, no water required
    public BaitTrapRecipeParams() {
        // Empty lists and level 1 describe a recipe with no inputs or outputs that needs no water.
        this.ingredients = NonNullList.create();
        this.results = NonNullList.create();
        // Duration is left at 0 because the recipe works out its wait from the bait level.
        this.processingDuration = 0;
        this.requiredHeat = HeatCondition.NONE;
        this.fluidIngredients = NonNullList.create();
        this.fluidResults = NonNullList.create();
        this.baitLevel = 1;
        this.requiresWater = false;
    }
    
    public BaitTrapRecipeParams(NonNullList<Ingredient> ingredients, NonNullList<ProcessingOutput> results, int baitLevel, boolean requiresWater) {
        this.ingredients = ingredients;
        this.results = results;
        this.processingDuration = 0;
        this.requiredHeat = HeatCondition.NONE;
        this.fluidIngredients = NonNullList.create();
        this.fluidResults = NonNullList.create();
        // Out-of-range levels are pulled to the nearest bound: 0 becomes 1, 7 becomes 5, and 3
        // stays 3.
        this.baitLevel = Math.max(1, Math.min(5, baitLevel)); // Clamp to 1-5
        this.requiresWater = requiresWater;
    }
    
    /**
     * The three-argument form always builds a land-only recipe.
     */
    public BaitTrapRecipeParams(NonNullList<Ingredient> ingredients, NonNullList<ProcessingOutput> results, int baitLevel) {
        this(ingredients, results, baitLevel, false);
    }
    
    public int getBaitLevel() {
        return baitLevel;
    }
    
    public boolean requiresWater() {
        return requiresWater;
    }
    
    // Codec for serialization
    public static final MapCodec<BaitTrapRecipeParams> CODEC = RecordCodecBuilder.mapCodec(
        instance -> instance.group(
            BaitTrapRecipeSerializer.INGREDIENTS_MAP_CODEC.forGetter(p -> p.ingredients),
            BaitTrapRecipeSerializer.RESULTS_MAP_CODEC.forGetter(p -> p.results),
            Codec.INT.optionalFieldOf("baitLevel", 1).forGetter(p -> p.baitLevel),
            Codec.BOOL.optionalFieldOf("requires_water", false).forGetter(p -> p.requiresWater)
        ).apply(instance, (ingredients, results, baitLevel, requiresWater) -> 
            new BaitTrapRecipeParams(ingredients, results, baitLevel, requiresWater))
    );
    
    // Stream codec for networking
    public static final StreamCodec<RegistryFriendlyByteBuf, BaitTrapRecipeParams> STREAM_CODEC = StreamCodec.of(
        (buffer, params) -> encodeToBuffer(buffer, params),
        buffer -> decodeFromBuffer(buffer)
    );
    
    /**
     * Field order here is ingredients, results, bait level as a full int, then the water flag.
     * `decodeFromBuffer` must read in exactly this order.
     */
    private static void encodeToBuffer(RegistryFriendlyByteBuf buffer, BaitTrapRecipeParams params) {
        CatnipStreamCodecBuilders.nonNullList(Ingredient.CONTENTS_STREAM_CODEC).encode(buffer, params.ingredients);
        CatnipStreamCodecBuilders.nonNullList(ProcessingOutput.STREAM_CODEC).encode(buffer, params.results);
        buffer.writeInt(params.baitLevel);
        buffer.writeBoolean(params.requiresWater);
    }
    
    /**
     * Mirrors `encodeToBuffer` step for step. A mismatch would misread every following field.
     */
    private static BaitTrapRecipeParams decodeFromBuffer(RegistryFriendlyByteBuf buffer) {
        NonNullList<Ingredient> ingredients = CatnipStreamCodecBuilders.<Ingredient>nonNullList(Ingredient.CONTENTS_STREAM_CODEC).decode(buffer);
        NonNullList<ProcessingOutput> results = CatnipStreamCodecBuilders.<ProcessingOutput>nonNullList(ProcessingOutput.STREAM_CODEC).decode(buffer);
        int baitLevel = buffer.readInt();
        boolean requiresWater = buffer.readBoolean();
        // Goes through the clamping constructor, so a received level outside 1-5 is corrected
        // again.
        return new BaitTrapRecipeParams(ingredients, results, baitLevel, requiresWater);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Collects ingredients and outputs in the order they are added, which becomes the slot and
     * result order.
     */
    public static class Builder {
        private final NonNullList<Ingredient> ingredients = NonNullList.create();
        private final NonNullList<ProcessingOutput> results = NonNullList.create();
        private int baitLevel = 1;
        private boolean requiresWater = false;
        
        public Builder require(Ingredient ingredient) {
            this.ingredients.add(ingredient);
            return this;
        }
        
        public Builder output(ProcessingOutput output) {
            this.results.add(output);
            return this;
        }
        
        public Builder baitLevel(int baitLevel) {
            // Clamped as soon as it is set, with the same 1-5 rule as the constructor.
            this.baitLevel = Math.max(1, Math.min(5, baitLevel));
            return this;
        }

        /**
         * Takes no argument and can only switch water on. Omitting the call leaves the recipe
         * land-only.
         */
        public Builder requiresWater() {
            this.requiresWater = true;
            return this;
        }

        /**
         * The built params hold this builder's own list objects, not copies.
         */
        public BaitTrapRecipeParams build() {
            return new BaitTrapRecipeParams(ingredients, results, baitLevel, requiresWater);
        }
    }
}
