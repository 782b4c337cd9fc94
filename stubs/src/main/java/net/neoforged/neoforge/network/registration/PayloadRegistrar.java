// Stand-in for NeoForge's payload registrar.
package net.neoforged.neoforge.network.registration;

import java.util.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private static final Map<ResourceLocation, Entry<?>> CLIENTBOUND = new HashMap<>();
	/**
	 * The version is dropped and the same registrar is returned, while NeoForge returns a new
	 * registrar for that version.
	 */
	public PayloadRegistrar versioned(String version) { return this; }

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
																		 IPayloadHandler<T> handler) {
		CLIENTBOUND.put(type.id(), new Entry<>(codec, handler));
		return this;
	}

	public static Entry<?> clientbound(CustomPacketPayload.Type<?> type) { return CLIENTBOUND.get(type.id()); }
	public record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
