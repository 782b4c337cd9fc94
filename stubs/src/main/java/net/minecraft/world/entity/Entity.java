// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final EntityType<?> type;
	private final int id = NEXT_ID.incrementAndGet();
	private final CompoundTag persistentData = new CompoundTag();
	protected final RandomSource random = RandomSource.create();
	private Level level;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	private RemovalReason removalReason;
	private boolean shiftKeyDown;
	public int tickCount;
	public boolean hurtMarked;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public int getId() { return id; }
	public CompoundTag getPersistentData() { return persistentData; }
	public RandomSource getRandom() { return random; }
	public MinecraftServer getServer() { return level.getServer(); }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	/**
	 * Only sets the position, while Minecraft also moves the bounding box and chunk position.
	 */
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void setPos(Vec3 pos) { position = pos; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

	public AABB getBoundingBox() {
		double half = type.getWidth() / 2;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
	}

	public float getEyeHeight() { return type.getHeight() * 0.85F; }
	public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }

	/**
	 * partialTicks is ignored, while Minecraft interpolates from the previous tick's rotation.
	 */
	public Vec3 getViewVector(float partialTicks) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vec3 getLookAngle() { return getViewVector(1.0F); }
	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
	public double distanceToSqr(Entity other) { return distanceToSqr(other.position); }
	public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public boolean hurt(DamageSource source, float amount) { return false; }

	/**
	 * Adds the velocity to the position, which Minecraft's base tick does not do; there, movement
	 * goes through move in subclasses.
	 */
	public void tick() { position = position.add(deltaMovement); }
	/**
	 * Empty here, where Minecraft declares these three methods abstract.
	 */
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	protected void readAdditionalSaveData(CompoundTag tag) {}
	protected void addAdditionalSaveData(CompoundTag tag) {}

	public boolean isAlive() { return removalReason == null; }
	public boolean isRemoved() { return removalReason != null; }
	public void remove(RemovalReason reason) { removalReason = reason; }
	public void discard() { remove(RemovalReason.DISCARDED); }

	public enum RemovalReason {
		KILLED, DISCARDED, CHANGED_DIMENSION
	}
}
