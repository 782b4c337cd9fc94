// Stand-in for Create's GUI textures; drawing one is recorded by the graphics.
package com.simibubi.create.foundation.gui;

public enum AllGuiTextures implements mezz.jei.api.gui.drawable.IDrawable {
	JEI_SLOT, JEI_CHANCE_SLOT, JEI_SHADOW, JEI_DOWN_ARROW, JEI_NO_HEAT_BAR;
	public void render(net.minecraft.client.gui.GuiGraphics graphics, int x, int y) { graphics.drawn.add("texture " + this + " " + x + "," + y); }
}
