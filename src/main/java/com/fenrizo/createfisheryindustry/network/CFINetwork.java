/*
 * Registers the mod's network payloads on the mod event bus. It also offers a helper that pushes a
 * harpoon gun state packet to one player. The harpoon gun state packet is registered as
 * server-to-client only, and its handling is passed to the packet's own `handle` method.
 */
package com.fenrizo.createfisheryindustry.network;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "createfisheryindustry", bus = EventBusSubscriber.Bus.MOD)
public class CFINetwork {

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        // Registers payloads under the mod id namespace with protocol version "1". Any change to a
        // payload's stream layout belongs together with this version.
        final PayloadRegistrar registrar = event.registrar("createfisheryindustry").versioned("1");
        
        // Server-to-client harpoon gun state sync
        registrar.playToClient(
            HarpoonGunStateSyncPacket.TYPE,
            HarpoonGunStateSyncPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context)
        );
    }

    /**
     * Send packet to a specific player's client
     */
    public static void sendToClient(HarpoonGunStateSyncPacket packet, ServerPlayer player) {
        // Sends on this player's own connection, so only that one client receives the state.
        player.connection.send(packet);
    }
}
