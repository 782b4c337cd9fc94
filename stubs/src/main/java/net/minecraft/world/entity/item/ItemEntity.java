// Stand-in for Minecraft's dropped item entity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = item;
	}

	public ItemStack getItem() { return item; }
	public void setItem(ItemStack item) { this.item = item; }
	public void setPickUpDelay(int pickupDelay) { this.pickupDelay = pickupDelay; }
	public void setDefaultPickUpDelay() { setPickUpDelay(10); }

	@Override
	public void tick() {
		if (item.isEmpty()) {
			discard();
			return;
		}
		super.tick();
		// Once the delay ends, every player within one block gets the stack added each tick.
		// Minecraft instead leaves pickup to the touching player.
		if (pickupDelay > 0)
			pickupDelay--;
		else
			level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1)).forEach(player -> player.getInventory().add(item));
		setDeltaMovement(getDeltaMovement().scale(0.98));
	}
}
