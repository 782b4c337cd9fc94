// Stand-in for Minecraft's NBT compound; numbers and flags are kept as Java numbers.
package net.minecraft.nbt;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import java.util.*;

public class CompoundTag implements Tag {
	public static final Codec<CompoundTag> CODEC = Codec.of(CompoundTag::toJson, json -> (CompoundTag) fromJson(json));
	private final Map<String, Object> values = new LinkedHashMap<>();
	public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
	public void putByte(String key, byte value) { values.put(key, value); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putDouble(String key, double value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }

	/**
	 * This returns the new tag, while Minecraft returns the tag it replaced, or null.
	 */
	public Tag put(String key, Tag value) {
		values.put(key, value);
		return value;
	}

	private Number number(String key) { return values.get(key) instanceof Number number ? number : 0; }
	public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
	public byte getByte(String key) { return number(key).byteValue(); }
	public int getInt(String key) { return number(key).intValue(); }
	public double getDouble(String key) { return number(key).doubleValue(); }
	public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	/**
	 * The type is ignored here, while Minecraft gives an empty list when a non-empty list holds
	 * another element type.
	 */
	public ListTag getList(String key, int type) {
		return values.get(key) instanceof ListTag tag ? tag : new ListTag();
	}

	public boolean contains(String key) { return values.containsKey(key); }

	/**
	 * Any number matches any numeric type id here, while Minecraft needs the exact type unless
	 * asked for any numeric type.
	 */
	public boolean contains(String key, int type) {
		Object value = values.get(key);
		return switch (type) {
			case TAG_COMPOUND -> value instanceof CompoundTag;
			case TAG_LIST -> value instanceof ListTag;
			case TAG_STRING -> value instanceof String;
			default -> value instanceof Number;
		};
	}

	public void remove(String key) { values.remove(key); }
	public boolean isEmpty() { return values.isEmpty(); }

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
		return copy;
	}

	@Override
	public boolean equals(Object other) { return other instanceof CompoundTag tag && tag.values.equals(values); }

	@Override
	public int hashCode() { return values.hashCode(); }

	private static JsonElement toJson(Object value) {
		if (value instanceof CompoundTag tag) {
			JsonObject object = new JsonObject();
			tag.values.forEach((key, entry) -> object.add(key, toJson(entry)));
			return object;
		}
		if (value instanceof ListTag list) {
			JsonArray array = new JsonArray();
			list.forEach(entry -> array.add(toJson(entry)));
			return array;
		}
		return value instanceof Number number ? new JsonPrimitive(number) : new JsonPrimitive(String.valueOf(value));
	}

	private static Object fromJson(JsonElement json) {
		if (json.isJsonObject()) {
			CompoundTag tag = new CompoundTag();
			json.getAsJsonObject().entrySet().forEach(entry -> tag.values.put(entry.getKey(), fromJson(entry.getValue())));
			return tag;
		}
		if (json.isJsonArray()) {
			ListTag list = new ListTag();
			json.getAsJsonArray().forEach(entry -> list.add((Tag) fromJson(entry)));
			return list;
		}
		JsonPrimitive primitive = json.getAsJsonPrimitive();
		return primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
	}
}
