// Stand-in for Minecraft's item display contexts.
package net.minecraft.world.item;

public enum ItemDisplayContext {
	NONE, FIXED, GUI, GROUND
}
