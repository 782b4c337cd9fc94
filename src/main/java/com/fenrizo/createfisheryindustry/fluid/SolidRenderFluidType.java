/*
 * A fluid type that carries fixed client render settings: still and flowing textures, a tint, a
 * fog colour and a fog-distance supplier. initializeClient hands the client an extension object
 * whose getters return these stored values. Fog starts at the eye and ends at a fraction of the
 * usual far distance.
 */
package com.fenrizo.createfisheryindustry.fluid;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

import org.joml.Vector3f;

public class SolidRenderFluidType extends FluidType {

    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final int tintColor;
    private final Vector3f fogColor;
    /**
     * Read on every fog render call rather than once, so a changed value takes effect on the next
     * frame.
     */
    private final Supplier<Float> fogModifier;

    /**
     * The supplied values are stored as given and used by the client extension below.
     */
    protected SolidRenderFluidType(Properties properties, ResourceLocation stillTexture, ResourceLocation flowingTexture,
                                   int tintColor, Vector3f fogColor, Supplier<Float> fogModifier) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.tintColor = tintColor;
        this.fogColor = fogColor;
        this.fogModifier = fogModifier;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public int getTintColor() {
                return tintColor;
            }

            @Override
            public Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance,
                                           float darkenWorldAmount, Vector3f fluidFogColor) {
                // Returns a fresh copy each call, so a caller that changes the result cannot alter
                // the stored colour. The incoming fluidFogColor is ignored.
                return new Vector3f(fogColor);
            }

            @Override
            public void modifyFogRender(Camera camera, FogRenderer.FogMode mode, float renderDistance, float partialTick,
                                        float nearDistance, float farDistance, FogShape shape) {
                // The modifier scales the usual fog distance, so a small one keeps the view short.
                RenderSystem.setShaderFogStart(0.0F);
                // With a far distance of 96 and a modifier of 0.25, fog ends at 24 blocks.
                RenderSystem.setShaderFogEnd(farDistance * fogModifier.get());
            }
        });
    }
}
