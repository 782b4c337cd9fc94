// Stand-in for Minecraft's synced entity data.
package net.minecraft.network.syncher;

public class SynchedEntityData {
	public static class Builder {}
}
