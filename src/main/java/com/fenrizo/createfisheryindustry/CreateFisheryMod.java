/*
 * Mod entry point, constructed once by the mod loader with the mod event bus and container.
 * REGISTRATE is attached to the bus before the registry classes run, and each registry's
 * register() is called. A capability listener is added for later. Two configs are registered: a
 * fixed common spec, and a server spec that KINETICS builds at startup. Harpoon hooks are added
 * last: a game-bus dimension-change listener, and a compat setup deferred to common setup.
 */
package com.fenrizo.createfisheryindustry;

import com.fenrizo.createfisheryindustry.compat.sable.HarpoonDimensionChangeHandler;
import com.fenrizo.createfisheryindustry.compat.sable.HarpoonSableCompat;
import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;
import com.fenrizo.createfisheryindustry.config.CreateFisheryKineticsConfig;
import com.fenrizo.createfisheryindustry.fluid.SoupBucketFluidHandler;
import com.fenrizo.createfisheryindustry.recipe.CreateFisheryRecipeTypes;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryEntityTypes;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryItems;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryMountedStorageTypes;
import com.fenrizo.createfisheryindustry.registry.SoupFluids;
import com.simibubi.create.foundation.data.CreateRegistrate;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("createfisheryindustry")
public class CreateFisheryMod {
    public static final String ID = "createfisheryindustry";
    public static final Logger LOGGER = LoggerFactory.getLogger("CreateFisheryIndustry");
    /**
     * Shared Registrate for this mod's id; the constructor attaches its event listeners to the mod
     * bus.
     */
    public static final CreateRegistrate REGISTRATE = CreateRegistrate.create(ID);
    /**
     * Its specification field is assigned only in the constructor, after registerAll has filled
     * the builder.
     */
    public static final CreateFisheryKineticsConfig KINETICS = new CreateFisheryKineticsConfig();

    public CreateFisheryMod(IEventBus modBus, ModContainer modContainer) {
        REGISTRATE.registerEventListeners(modBus);

        CreateFisheryBlocks.register();
        CreateFisheryItems.register();
        CreateFisheryEntityTypes.register();
        SoupFluids.register();
        // Unlike the four calls above, these two receive the mod bus, so they can subscribe
        // listeners of their own.
        CreateFisheryMountedStorageTypes.register(modBus);
        CreateFisheryRecipeTypes.register(modBus);
        // Capability providers resolve the registered block entity types and bucket items with
        // get(), so they run in the capability event, after registration, not here.
        modBus.addListener(RegisterCapabilitiesEvent.class, CreateFisheryMod::registerCapabilities);

        // Holds the trap, capture and harpoon settings read through CreateFisheryCommonConfig's
        // getters.
        modContainer.registerConfig(ModConfig.Type.COMMON, CreateFisheryCommonConfig.SPEC);
        // Server configs are built the way Create builds its own.
        ModConfigSpec.Builder kineticsBuilder = new ModConfigSpec.Builder();
        // KINETICS adds its entries to the builder first; the spec built afterwards is stored back
        // on KINETICS and then registered as a server config.
        KINETICS.registerAll(kineticsBuilder);
        KINETICS.specification = kineticsBuilder.build();
        modContainer.registerConfig(ModConfig.Type.SERVER, KINETICS.specification);

        // Added to the game event bus rather than the mod bus, because player dimension changes
        // are fired there.
        NeoForge.EVENT_BUS.addListener(HarpoonDimensionChangeHandler::onPlayerChangedDimension);
        // Sable compat initialization is deferred to common setup rather than run in the
        // constructor.
        modBus.addListener(FMLCommonSetupEvent.class, event -> HarpoonSableCompat.initialize());
    }

    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The side argument is ignored, so every face reaches the same inventory, and that
        // inventory's own slot rules still apply.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CreateFisheryBlocks.BAIT_TRAP_ENTITY.get(),
                (trap, side) -> trap.getInventory());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CreateFisheryBlocks.TRAP_BEARING_ENTITY.get(),
                (bearing, side) -> bearing.getInventory());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CreateFisheryBlocks.MESH_TRAP_ENTITY.get(),
                (trap, side) -> trap.getInventory());
        // Each of the three soup bucket items gets a fresh SoupBucketFluidHandler wrapping the
        // queried stack.
        event.registerItem(Capabilities.FluidHandler.ITEM, (stack, context) -> new SoupBucketFluidHandler(stack),
                SoupFluids.LOBSTER_SOUP.getBucket().get(), SoupFluids.MUSSEL_SOUP.getBucket().get(),
                SoupFluids.SEAFOOD_CHOWDER.getBucket().get());
    }

    /**
     * For example, asResource("bait_trap") gives createfisheryindustry:bait_trap.
     */
    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
