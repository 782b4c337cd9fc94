/*
 * Registers the bait trap's block entity renderer through the mod-bus renderer registration event.
 */
package com.fenrizo.createfisheryindustry.client;

import com.fenrizo.createfisheryindustry.block.BaitTrap.BaitTrapRenderer;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "createfisheryindustry", bus = EventBusSubscriber.Bus.MOD)
public class CreateFisheryClientEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // BaitTrapRenderer::new serves as the factory that is given the renderer context.
        event.registerBlockEntityRenderer(CreateFisheryBlocks.BAIT_TRAP_ENTITY.get(), BaitTrapRenderer::new);
    }
}
