package com.fenrizo.createfisheryindustry;

import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;
import com.fenrizo.createfisheryindustry.config.CreateFisheryKineticsConfig;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryItems;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryMountedStorageTypes;
import com.simibubi.create.foundation.data.CreateRegistrate;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("createfisheryindustry")
public class CreateFisheryMod {
    public static final String ID = "createfisheryindustry";
    public static final Logger LOGGER = LoggerFactory.getLogger("CreateFisheryIndustry");
    public static final CreateRegistrate REGISTRATE = CreateRegistrate.create(ID);
    public static final CreateFisheryKineticsConfig KINETICS = new CreateFisheryKineticsConfig();

    public CreateFisheryMod(IEventBus modBus, ModContainer modContainer) {
        REGISTRATE.registerEventListeners(modBus);

        CreateFisheryBlocks.register();
        CreateFisheryItems.register();
        CreateFisheryMountedStorageTypes.register(modBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, CreateFisheryCommonConfig.SPEC);
        ModConfigSpec.Builder kineticsBuilder = new ModConfigSpec.Builder();
        KINETICS.registerAll(kineticsBuilder);
        KINETICS.specification = kineticsBuilder.build();
        modContainer.registerConfig(ModConfig.Type.SERVER, KINETICS.specification);
    }

    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
