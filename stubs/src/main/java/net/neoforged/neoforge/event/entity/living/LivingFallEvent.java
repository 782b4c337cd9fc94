// Stand-in for NeoForge's event of a living entity landing after a fall.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class LivingFallEvent extends EntityEvent implements ICancellableEvent {
	private float multiplier;
	/**
	 * No fall distance is kept here, unlike NeoForge's event.
	 */
	public LivingFallEvent(LivingEntity entity, float multiplier) { super(entity); this.multiplier = multiplier; }
	@Override public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
	public float getDamageMultiplier() { return multiplier; }
	public void setDamageMultiplier(float multiplier) { this.multiplier = multiplier; }
}
