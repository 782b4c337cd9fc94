// Stand-in for Minecraft's server-side connection of one player.
package net.minecraft.server.network;

import io.netty.buffer.Unpooled;

import java.util.Objects;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

	public void send(CustomPacketPayload payload) {
		deliver(Objects.requireNonNull(PayloadRegistrar.clientbound(payload.type()), "Unregistered payload"), payload);
	}

	@SuppressWarnings("unchecked")
	private <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Entry<T> entry, CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.registryAccess());
		entry.codec().encode(buffer, (T) payload);
		// The host's one thread is also the client's, so queued work runs at once.
		entry.handler().handle(entry.codec().decode(buffer), Runnable::run);
	}
}
