// Stand-in for Minecraft's data-driven enchantment.
package net.minecraft.world.item.enchantment;

public record Enchantment(String description, int maxLevel) {
}
