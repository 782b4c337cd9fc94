// Stand-in for Minecraft's camera.
package net.minecraft.client;

public class Camera {}
