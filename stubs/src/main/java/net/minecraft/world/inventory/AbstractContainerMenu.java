// Stand-in for Minecraft's container menu.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
	public void broadcastChanges() {}
}
