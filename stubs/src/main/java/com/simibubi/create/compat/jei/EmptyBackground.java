// Stand-in for Create's blank JEI background.
package com.simibubi.create.compat.jei;

public record EmptyBackground(int getWidth, int getHeight) implements mezz.jei.api.gui.drawable.IDrawable {
}
