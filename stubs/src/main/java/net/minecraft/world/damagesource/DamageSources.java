// Stand-in for Minecraft's damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource fall() { return new DamageSource("fall", null); }
	public DamageSource thorns(Entity attacker) { return new DamageSource("thorns", attacker); }
	public DamageSource playerAttack(Player player) { return new DamageSource("player", player); }
}
