// Stand-in for Minecraft's language table.
package net.minecraft.locale;

import java.util.*;

import net.minecraft.core.RegistryAccess;

public final class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
			// Only en_us is read, whatever language the client has selected.
			RegistryAccess.readJson("assets", "lang", (id, json) -> {
				if (id.getPath().equals("en_us"))
					json.entrySet().forEach(entry -> instance.entries.put(entry.getKey(), entry.getValue().getAsString()));
			});
		}
		return instance;
	}

	public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
