package com.fenrizo.createfisheryindustry.config;

import com.simibubi.create.api.stress.BlockStressValues;

import java.util.Map;

import net.createmod.catnip.config.ConfigBase;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public class CreateFisheryStressConfig extends ConfigBase {
    /**
     * Default stress impact per block name, in stress units per rpm.
     */
    private static final Map<String, Double> DEFAULT_IMPACTS = Map.of("trap_bearing", 4.0);

    private final String modId;

    public CreateFisheryStressConfig(String modId) {
        this.modId = modId;
    }

    @Override
    public void registerAll(ModConfigSpec.Builder builder) {
        builder.comment("Stress impact of each kinetic block, in su per rpm").push("impact");
        DEFAULT_IMPACTS.forEach((name, impact) -> {
            ModConfigSpec.DoubleValue value = builder.defineInRange(name, impact, 0.0, Double.MAX_VALUE);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modId, name);
            // Blocks are registered after the configs, so each block is matched by its id when asked.
            BlockStressValues.IMPACTS.registerProvider(block -> id.equals(BuiltInRegistries.BLOCK.getKey(block)) ? value::get : null);
        });
        builder.pop();
    }

    @Override
    public String getName() {
        return "stressValues";
    }
}
