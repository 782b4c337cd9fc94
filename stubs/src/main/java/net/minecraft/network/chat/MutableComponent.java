// Stand-in for Minecraft's mutable text component.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String key;
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);

	MutableComponent(String key, String text, Object[] args) {
		this.key = key;
		this.text = text;
		this.args = args;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String sibling) { return append(Component.literal(sibling)); }

	public MutableComponent withStyle(ChatFormatting... formats) {
		styles.addAll(Arrays.asList(formats));
		return this;
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(key == null ? text : translate());
		siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	private String translate() {
		Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray();
		String template = Language.getInstance().getOrDefault(key);
		try {
			// String.format also takes codes such as %d, which Minecraft's translation rejects; it
			// reads only %s, %n$s and %%.
			return String.format(template, resolved);
		} catch (IllegalFormatException exception) {
			return template;
		}
	}
}
