/*
 * Checks the bait trap recipe three ways: JSON decoding through the registered serializer's codec,
 * a round trip of a built recipe through its stream codec, and the JEI category drawing and laying
 * out the recipes held by the plugin loader. The static block calls ModLoader.load() once, before
 * the serializer field is set and before any test runs. Most expected numbers follow from the bait
 * level being clamped into 1 to 5 and from there being at most four output slots.
 */
package com.fenrizo.createfisheryindustry.recipe;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import io.netty.buffer.Unpooled;

import java.util.List;

import mezz.jei.library.gui.recipes.RecipeLayoutBuilder;
import mezz.jei.library.load.PluginLoader;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class BaitTrapRecipeTest {
    static {
        ModLoader.load();
    }

    private final RecipeSerializer<BaitTrapRecipe> serializer = CreateFisheryRecipeTypes.BAIT_TRAP.getSerializer();

    /**
     * Gson's parseString is lenient, so the single-quoted JSON in these tests parses, and codec
     * failures come out as thrown exceptions.
     */
    private BaitTrapRecipe decode(String json) {
        return serializer.codec().decode(JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    void jsonDecodesWithDefaultsAndClampsTheBaitLevel() {
        BaitTrapRecipe plain = decode("{'ingredients': [{'item': 'minecraft:cod'}], 'results': [{'id': 'minecraft:salmon'}]}");
        assertTrue(plain.getBaitLevel() == 1 && !plain.requiresWater() && plain.getRollableResults().get(0).getChance() == 1);
        // The level is clamped into 1 to 5, so 9 becomes 5 and 0 becomes 1; empty ingredient and
        // result lists are accepted.
        assertEquals(5, decode("{'ingredients': [], 'results': [], 'baitLevel': 9}").getBaitLevel());
        assertEquals(1, decode("{'ingredients': [], 'results': [], 'baitLevel': 0}").getBaitLevel());
        // Ingredients are a required key, so leaving them out must throw.
        assertThrows(JsonParseException.class, () -> decode("{'results': []}"));
    }

    @Test
    void builtRecipeSurvivesTheStreamCodec() {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), new RegistryAccess());
        // Bait level 7 must come back as 5, so clamping also holds for recipes made with the
        // builder after the stream round trip.
        serializer.streamCodec().encode(buffer, new BaitTrapRecipe(BaitTrapRecipeParams.builder().require(Ingredient.of(COD))
                .output(new ProcessingOutput(new ItemStack(SALMON, 2), 0.25F)).baitLevel(7).requiresWater().build()));
        BaitTrapRecipe read = serializer.streamCodec().decode(buffer);
        // matches gets a null level and must still accept the cod input.
        assertTrue(read.getBaitLevel() == 5 && read.requiresWater() && read.matches(new SingleRecipeInput(new ItemStack(COD)), null));
        ProcessingOutput output = read.getRollableResults().get(0);
        assertTrue(output.getStack().is(SALMON) && output.getStack().getCount() == 2 && output.getChance() == 0.25F);
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsTheLoadedRecipesWithAtMostFourOutputs() {
        BaitTrapCategory category = (BaitTrapCategory) PluginLoader.LOADED.categories.get(0);
        var recipes = (List<RecipeHolder<BaitTrapRecipe>>) (List<?>) PluginLoader.LOADED.recipes;
        assertEquals(2, recipes.size());
        assertEquals("1 createfisheryindustry:bait_trap", PluginLoader.LOADED.catalysts.get(0).toString());
        // Each recipe draws into a fresh GuiGraphics whose log is compared as text; water recipes
        // must show level 3 and 2-12 min, and land recipes level 1.
        for (RecipeHolder<BaitTrapRecipe> recipe : recipes) {
            GuiGraphics graphics = new GuiGraphics();
            category.draw(recipe, null, graphics, 0, 0);
            String drawn = graphics.drawn.toString();
            assertTrue(drawn.contains("block Block{createfisheryindustry:bait_trap} 90,10"), drawn);
            assertTrue(recipe.value().requiresWater() ? drawn.contains("text Bait Level: 3 9,35") && drawn.contains("text 2-12 min 10,55")
                    && drawn.contains("text Requires Water") : drawn.contains("text Bait Level: 1") && drawn.contains("text Land Only"), drawn);
        }

        // Five outputs, the first at chance 0.5, check that only four output slots are made.
        BaitTrapRecipeParams.Builder five = BaitTrapRecipeParams.builder().require(Ingredient.of(COD));
        for (int i = 0; i < 5; i++)
            five.output(new ProcessingOutput(new ItemStack(SALMON), i == 0 ? 0.5F : 1F));
        RecipeLayoutBuilder layout = new RecipeLayoutBuilder();
        category.setRecipe(layout, new RecipeHolder<>(null, new BaitTrapRecipe(five.build())), null);
        assertEquals(5, layout.slots.size(), "one input and four of the five outputs");
        assertTrue(layout.slots.get(0).stacks().get(0).is(COD));
        // Output slots alternate between x 135 and 154, forming two columns.
        assertEquals(List.of(135, 154, 135, 154), layout.slots.subList(1, 5).stream().map(RecipeLayoutBuilder.Slot::x).toList());
        assertEquals(1, layout.slots.get(1).tooltip().size(), "the chance output tells its chance");
        assertTrue(layout.slots.get(2).tooltip().isEmpty());
    }
}
