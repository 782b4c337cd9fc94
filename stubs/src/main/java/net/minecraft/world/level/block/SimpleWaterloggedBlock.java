// Stand-in for Minecraft's waterloggable block marker.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {}
