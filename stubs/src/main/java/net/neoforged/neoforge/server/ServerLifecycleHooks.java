// Stand-in for NeoForge's server lifecycle hooks.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	/**
	 * This is never reset when the server stops, unlike NeoForge.
	 */
	private static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() { return currentServer; }
	public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; }
}
