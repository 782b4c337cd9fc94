// Stand-in for Catnip's stream codec builders.
package net.createmod.catnip.codecs.stream;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class CatnipStreamCodecBuilders {
	public static <V> StreamCodec<RegistryFriendlyByteBuf, NonNullList<V>> nonNullList(StreamCodec<RegistryFriendlyByteBuf, V> element) {
		return StreamCodec.of((buffer, list) -> {
			// Writes the size as a four-byte int, not as Catnip's VarInt.
			buffer.writeInt(list.size());
			list.forEach(value -> element.encode(buffer, value));
		}, buffer -> {
			NonNullList<V> list = NonNullList.create();
			for (int i = buffer.readInt(); i > 0; i--)
				list.add(element.decode(buffer));
			return list;
		});
	}
}
