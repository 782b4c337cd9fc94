/*
 * Builds fluid types for thick soups whose textures are drawn untinted while the fog colour comes
 * from the soup's base colour. A static factory splits an RGB int into a fog-colour vector and
 * returns a lambda that the Registrate fluid builder calls with properties and textures. Each call
 * builds a new type that shares that vector, a white tint and one fixed fog modifier.
 */
package com.fenrizo.createfisheryindustry.fluid;

import com.tterrag.registrate.builders.FluidBuilder;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;

import org.joml.Vector3f;

/**
 * 汤流体类型，贴图不染色，雾色由基础色决定。
 */
public class ThickSoupFluidType extends SolidRenderFluidType {

    private static final Supplier<Float> DEFAULT_FOG_MODIFIER = () -> 0.035F;

    private ThickSoupFluidType(FluidType.Properties properties,
                               ResourceLocation stillTexture, ResourceLocation flowingTexture,
                               int tintColor, Vector3f fogColor) {
        super(properties, stillTexture, flowingTexture, tintColor, fogColor, DEFAULT_FOG_MODIFIER);
    }

    /**
     * 创建工厂，供 FluidBuilder.fluidType() 使用
     * @param color 流体基础色（RGB），用于雾色
     * @return FluidTypeFactory
     */
    public static FluidBuilder.FluidTypeFactory create(int color) {
        // Each channel is scaled to 0..1, for example 0xFF8000 gives (1.0, about 0.502, 0.0); bits
        // above 23, such as alpha, are ignored.
        Vector3f fogColor = new Vector3f(
                ((color >> 16) & 0xFF) / 255f,
                ((color >> 8) & 0xFF) / 255f,
                (color & 0xFF) / 255f
        );
        // The tint 0xFFFFFFFF is opaque white, so the textures keep their own colours.
        return (properties, still, flow) ->
                new ThickSoupFluidType(properties, still, flow, 0xFFFFFFFF, fogColor);
    }

    @Override
    public boolean isVaporizedOnPlacement(Level level, BlockPos pos, FluidStack stack) {
        // Placing this fluid in any ultra-warm dimension type evaporates it instead of placing it.
        return level.dimensionType().ultraWarm();
    }
}
