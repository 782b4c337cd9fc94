// Stand-in for Minecraft's GUI drawing: records the text, textures and blocks drawn.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	public final java.util.List<String> drawn = new java.util.ArrayList<>();

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.add("text " + text + " " + x + "," + y + " #" + Integer.toHexString(color));
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }
}
