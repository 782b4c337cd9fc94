// Stand-in for Minecraft's network stream codec.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
	V decode(B buffer);
	void encode(B buffer, V value);

	static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new StreamCodec<>() {
			@Override
			public V decode(B buffer) { return decoder.apply(buffer); }

			@Override
			public void encode(B buffer, V value) { encoder.accept(buffer, value); }
		};
	}

	static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
												  Function<T1, C> factory) {
		return of((buffer, value) -> codec1.encode(buffer, getter1.apply(value)),
				buffer -> factory.apply(codec1.decode(buffer)));
	}
}
