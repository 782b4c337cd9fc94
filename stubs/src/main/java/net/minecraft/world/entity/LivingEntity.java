// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health = getMaxHealth();
	private Player lastHurtByPlayer;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
	/**
	 * Fixed at 20 here, whereas Minecraft reads the max health attribute, so it can differ by
	 * entity.
	 */
	public float getMaxHealth() { return 20.0F; }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
	public boolean isDeadOrDying() { return health <= 0; }

	@Override
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Only lowers health here; Minecraft's hurt also applies invulnerability time, armour and
		// the damage events.
		if (!isAlive() || level().isClientSide)
			return false;
		setHealth(health - amount);
		if (isDeadOrDying())
			remove(RemovalReason.KILLED);
		return true;
	}

	public void setLastHurtByPlayer(Player player) { lastHurtByPlayer = player; }
	public Player getLastHurtByPlayer() { return lastHurtByPlayer; }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	public static EquipmentSlot getSlotForHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(getSlotForHand(hand), stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem())
			return;
		useItem = stack;
		useItemRemaining = stack.getItem().getUseDuration(stack, this);
		usedHand = hand;
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public InteractionHand getUsedItemHand() { return usedHand; }

	public ItemStack eat(Level level, ItemStack food) {
		// Always takes one item and does nothing else here, whereas Minecraft's eat also plays the
		// eating sound and spares creative players' food.
		food.shrink(1);
		return food;
	}

	@Override
	public void tick() {
		super.tick();
		if (!isUsingItem())
			return;
		if (getItemInHand(usedHand) != useItem) {
			stopUsingItem();
			return;
		}
		useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
		if (isUsingItem() && --useItemRemaining == 0 && !level().isClientSide) {
			setItemInHand(usedHand, useItem.getItem().finishUsingItem(useItem, level(), this));
			stopUsingItem();
		}
	}

	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, multiplier));
		int damage = (int) Math.ceil((fallDistance - 3.0F) * event.getDamageMultiplier());
		return !event.isCanceled() && damage > 0 && hurt(source, damage);
	}
}
