/*
 * Checks that each of the three soups registers a flowing fluid, a liquid block and a bucket whose
 * fluid handler reports the soup. The lobster soup bucket is then emptied onto stone in every
 * dimension, and the client fog extension supplies the soup's fog colour and distance.
 */
package com.fenrizo.createfisheryindustry.fluid;

import static com.fenrizo.createfisheryindustry.CreateFisheryMod.asResource;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class SoupFluidsTest {
    @Test
    void soupsRegisterWithBucketsAndVaporiseInTheNether() {
        ModLoader.load();
        for (String soup : new String[] {"lobster_soup", "mussel_soup", "seafood_chowder"}) {
            // Only the flowing variant is checked here, while the still fluid is reached through
            // the bucket handler below.
            assertTrue(FLUID.containsKey(asResource("flowing_" + soup)));
            assertInstanceOf(SoupLiquidBlock.class, BLOCK.get(asResource(soup)));
            var bucket = new ItemStack(ITEM.get(asResource(soup + "_bucket")));
            var handler = (SoupBucketFluidHandler) Capabilities.FluidHandler.ITEM.getCapability(bucket, null);
            assertEquals(FLUID.get(asResource(soup)), handler.getFluid().getFluid());
        }

        var server = new MinecraftServer();
        var bucket = (BucketItem) ITEM.get(asResource("lobster_soup_bucket"));
        // Each dimension gets its own player and a stone block at the origin to pour onto.
        for (ServerLevel level : server.getAllLevels()) {
            var player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "p"));
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(bucket));
            level.setBlockAndUpdate(BlockPos.ZERO, Blocks.STONE.defaultBlockState());
            bucket.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, player.getMainHandItem(),
                    new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false)));
            // The bucket is emptied and returned in every dimension, including those where no
            // fluid is left behind.
            assertTrue(player.getMainHandItem().is(Items.BUCKET));
            var fluid = level.getFluidState(BlockPos.ZERO.above());
            // In ultra-warm dimensions such as the nether the soup vaporises, so no fluid appears;
            // everywhere else it does.
            assertEquals(level.dimensionType().ultraWarm(), fluid.isEmpty());
            assertTrue(fluid.isEmpty() || fluid.is(bucket.content));
        }

        NeoForgeRegistries.FLUID_TYPES.get(asResource("lobster_soup")).initializeClient(client -> {
            // The fog colour is compared within 0.001 of (0.8, 0.302, 0.2).
            assertTrue(new Vector3f(0.8F, 0.302F, 0.2F).equals(client.modifyFogColor(null, 0, null, 0, 0, new Vector3f()), 0.001F));
            client.modifyFogRender(null, null, 0, 0, 0, 100, null);
            // The fog end comes out at 3.5 even though a far plane of 100 is passed in.
            assertEquals(3.5F, RenderSystem.fogEnd, 0.001F);
        });
    }
}
