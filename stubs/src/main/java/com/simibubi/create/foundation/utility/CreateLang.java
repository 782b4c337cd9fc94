// Stand-in for Create's lang helper.
package com.simibubi.create.foundation.utility;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.*;

public final class CreateLang {
	public static MutableComponent translateDirect(String key, Object... args) {
		return Component.translatable("create." + key, args);
	}

	public static Builder translate(String key, Object... args) { return builder().add(translateDirect(key, args)); }
	public static Builder builder() { return new Builder(); }

	public static final class Builder {
		/**
		 * The line starts with the four-space indent, so style() also covers it; Create adds the
		 * indent in forGoggles.
		 */
		private final MutableComponent line = Component.literal("    ");

		public Builder add(Component part) {
			line.append(part);
			return this;
		}

		public Builder style(ChatFormatting format) {
			line.withStyle(format);
			return this;
		}

		public void forGoggles(List<? super MutableComponent> tooltip) { tooltip.add(line); }
	}
}
