/*
 * Loads the mod through ModLoader and checks the wiring in one pass. Registry lookups by id must
 * return the very objects held in the entry fields. The bait trap recipe type must be registered
 * and have at least one recipe loaded. The configs must be COMMON then SERVER with the expected
 * specs, and the listed classes must be event subscribers.
 */
package com.fenrizo.createfisheryindustry;

import static com.fenrizo.createfisheryindustry.CreateFisheryMod.asResource;
import static org.junit.jupiter.api.Assertions.*;

import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;
import com.fenrizo.createfisheryindustry.event.*;
import com.fenrizo.createfisheryindustry.network.CFINetwork;
import com.fenrizo.createfisheryindustry.recipe.CreateFisheryRecipeTypes;
import com.fenrizo.createfisheryindustry.registry.*;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class CreateFisheryModTest {

    @Test
    void loaderRegistersContentConfigsAndListeners() {
        MinecraftServer server = ModLoader.load();
        assertTrue(ModList.get().isLoaded(CreateFisheryMod.ID));

        // assertSame checks identity, so the entry and the registry must hold the same instance.
        assertSame(CreateFisheryBlocks.TRAP_BEARING.get(), BuiltInRegistries.BLOCK.get(asResource("trap_bearing")));
        assertSame(CreateFisheryItems.PNEUMATIC_HARPOON_GUN.get(), BuiltInRegistries.ITEM.get(asResource("pneumatic_harpoon_gun")));
        // The LOBSTER_SOUP entry must resolve to the id "flowing_lobster_soup".
        assertSame(SoupFluids.LOBSTER_SOUP.get(), BuiltInRegistries.FLUID.get(asResource("flowing_lobster_soup")));
        // Only the key is checked here, not the object.
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(asResource("tethered_harpoon")));
        RecipeType<?> baitTrap = CreateFisheryRecipeTypes.BAIT_TRAP.getType();
        assertSame(baitTrap, BuiltInRegistries.RECIPE_TYPE.get(asResource("bait_trap")));
        // At least one bait trap recipe must have been loaded by the server's recipe manager.
        assertFalse(server.getRecipeManager().getAllRecipesFor(baitTrap).isEmpty());

        List<ModConfig> configs = ModList.get().getModContainerById(CreateFisheryMod.ID).orElseThrow().getConfigs();
        // Comparing lists makes the order matter: COMMON first, then SERVER.
        assertEquals(List.of(ModConfig.Type.COMMON, ModConfig.Type.SERVER), configs.stream().map(ModConfig::getType).toList());
        assertSame(CreateFisheryCommonConfig.SPEC, configs.get(0).getSpec());
        assertSame(CreateFisheryMod.KINETICS.specification, configs.get(1).getSpec());

        // containsAll ignores order and any other subscribers.
        assertTrue(ModLoader.SUBSCRIBERS.containsAll(List.of(BaitTrapInteractionHandler.class, FallDamageHandler.class,
                HarpoonEnchantmentHandler.class, SuperJumpFallProtection.class, CFINetwork.class)));
    }
}
