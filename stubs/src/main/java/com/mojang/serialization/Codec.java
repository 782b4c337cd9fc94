// Stand-in for DataFixerUpper's Codec, reading and writing Gson JSON.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.Function;

/**
 * Unlike DataFixerUpper's Codec, which works through DynamicOps and reports failures as DataResult
 * errors, this stub reads and writes Gson elements directly and throws, for example
 * JsonParseException on a missing field.
 */
public interface Codec<A> {
	Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
	Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);
	Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
	Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
	JsonElement encode(A value);
	A decode(JsonElement json);

	static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
		return new Codec<>() {
			@Override
			public JsonElement encode(A value) { return encoder.apply(value); }

			@Override
			public A decode(JsonElement json) { return decoder.apply(json); }
		};
	}

	static <A> Codec<List<A>> list(Codec<A> element) {
		return of(values -> {
			JsonArray array = new JsonArray();
			values.forEach(value -> array.add(element.encode(value)));
			return array;
		}, json -> {
			List<A> values = new ArrayList<>();
			json.getAsJsonArray().forEach(entry -> values.add(element.decode(entry)));
			return values;
		});
	}

	default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
		return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of((value, json) -> json.add(name, encode(value)), json -> {
			if (!json.has(name))
				throw new JsonParseException("No key " + name + " in " + json);
			return decode(json.get(name));
		});
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return MapCodec.of((value, json) -> {
			if (!value.equals(defaultValue))
				json.add(name, encode(value));
		}, json -> json.has(name) ? decode(json.get(name)) : defaultValue);
	}

	static JsonObject object(JsonElement json) {
		if (!json.isJsonObject())
			throw new JsonParseException("Not an object: " + json);
		return json.getAsJsonObject();
	}
}
