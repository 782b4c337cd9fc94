// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
	/**
	 * Built on class load; Minecraft's own constructor sets it.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	public ClientLevel level;
	public LocalPlayer player;
	public static Minecraft getInstance() { return INSTANCE; }
	public ItemRenderer getItemRenderer() { return itemRenderer; }
}
