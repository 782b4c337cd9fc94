/*
 * Converts bait trap recipes for data files and the network. Both paths go through
 * BaitTrapRecipeParams: the map codec maps params to a recipe and back through getParams, and the
 * stream codec does the same for packets. The two public map codecs read an "ingredients" or
 * "results" list and turn it into a NonNullList.
 */
package com.fenrizo.createfisheryindustry.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class BaitTrapRecipeSerializer implements RecipeSerializer<BaitTrapRecipe> {
    /**
     * Decoding copies the list into a NonNullList. Encoding passes it on as it is, since a
     * NonNullList is already a List.
     */
    public static final MapCodec<NonNullList<Ingredient>> INGREDIENTS_MAP_CODEC =
            Codec.list(Ingredient.CODEC).xmap(BaitTrapRecipeSerializer::nonNullList, list -> list).fieldOf("ingredients");
    public static final MapCodec<NonNullList<ProcessingOutput>> RESULTS_MAP_CODEC =
            Codec.list(ProcessingOutput.CODEC).xmap(BaitTrapRecipeSerializer::nonNullList, list -> list).fieldOf("results");

    /**
     * Builds a growable list and copies the decoded values into it.
     */
    private static <T> NonNullList<T> nonNullList(List<T> values) {
        NonNullList<T> list = NonNullList.create();
        list.addAll(values);
        return list;
    }

    @Override
    public MapCodec<BaitTrapRecipe> codec() {
        return BaitTrapRecipeParams.CODEC.xmap(BaitTrapRecipe::new, BaitTrapRecipe::getParams);
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, BaitTrapRecipe> streamCodec() {
        // The buffer carries only the params; decoding wraps them in a new recipe.
        return StreamCodec.of((buffer, recipe) -> BaitTrapRecipeParams.STREAM_CODEC.encode(buffer, recipe.getParams()),
                buffer -> new BaitTrapRecipe(BaitTrapRecipeParams.STREAM_CODEC.decode(buffer)));
    }
}
