// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.*;

public abstract class MapCodec<A> {
	public abstract A decode(JsonObject json);
	public abstract void encode(A value, JsonObject json);

	public static <A> MapCodec<A> of(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
		return new MapCodec<>() {
			@Override
			public A decode(JsonObject json) { return decoder.apply(json); }

			@Override
			public void encode(A value, JsonObject json) { encoder.accept(value, json); }
		};
	}

	public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return of((value, json) -> encode(from.apply(value), json), json -> to.apply(decode(json)));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}

	/**
	 * A non-object input throws JsonParseException here, whereas DataFixerUpper's map codec gives
	 * an error result.
	 */
	public Codec<A> codec() {
		return Codec.of(value -> {
			JsonObject json = new JsonObject();
			encode(value, json);
			return json;
		}, json -> decode(Codec.object(json)));
	}
}
