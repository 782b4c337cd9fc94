/*
 * Declares recipe types as enum constants, currently only BAIT_TRAP. Each constant derives its id
 * from its lowercased name under the mod namespace and holds a serializer and a simple RecipeType.
 * register adds a listener that registers both under that id.
 */
package com.fenrizo.createfisheryindustry.recipe;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;
import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public enum CreateFisheryRecipeTypes implements IRecipeTypeInfo {
    BAIT_TRAP;

    /**
     * BAIT_TRAP gives the path "bait_trap".
     */
    private final ResourceLocation id = CreateFisheryMod.asResource(name().toLowerCase());
    /**
     * Each constant gets its own BaitTrapRecipeSerializer instance.
     */
    private final RecipeSerializer<?> serializer = new BaitTrapRecipeSerializer();
    private final RecipeType<?> type = RecipeType.simple(id);

    public static void register(IEventBus modBus) {
        // RegisterEvent fires once per registry, and event.register acts only when the key matches
        // the registry being filled, so each of the two calls lands in its own registry.
        modBus.addListener(RegisterEvent.class, event -> {
            for (CreateFisheryRecipeTypes info : values()) {
                event.register(Registries.RECIPE_SERIALIZER, info.id, () -> info.serializer);
                event.register(Registries.RECIPE_TYPE, info.id, () -> info.type);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends RecipeSerializer<?>> T getSerializer() {
        // The caller chooses T; asking for the wrong type fails with a ClassCastException where
        // the result is used.
        return (T) serializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends RecipeType<?>> T getType() {
        return (T) type;
    }
}
