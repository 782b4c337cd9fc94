// Stand-in for Minecraft's chat formatting codes.
package net.minecraft;

public enum ChatFormatting {
	DARK_GREEN, DARK_GRAY, GRAY, GREEN, YELLOW, GOLD, BOLD
}
