// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.*;

import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
		this.codec = codec;
		this.getter = getter;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}

	private void write(O value, com.google.gson.JsonObject json) { codec.encode(getter.apply(value), json); }

	/**
	 * Only two-field and four-field groups exist here, while DataFixerUpper's Instance offers
	 * group for one to sixteen fields; fields decode in order and the first failure throws instead
	 * of giving an error result.
	 */
	public static final class Instance<O> {
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new P2<>(a, b);
		}

		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
													RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new P4<>(a, b, c, d);
		}
	}

	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return new RecordCodecBuilder<>(MapCodec.of((value, json) -> {
				a.write(value, json);
				b.write(value, json);
			}, json -> constructor.apply(a.codec.decode(json), b.codec.decode(json))), Function.identity());
		}
	}

	public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
									RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A, B, C, D, O> constructor) {
			return new RecordCodecBuilder<>(MapCodec.of((value, json) -> {
				a.write(value, json);
				b.write(value, json);
				c.write(value, json);
				d.write(value, json);
			}, json -> constructor.apply(a.codec.decode(json), b.codec.decode(json), c.codec.decode(json),
					d.codec.decode(json))), Function.identity());
		}
	}
}
