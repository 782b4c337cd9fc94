/*
 * Runs a harpoon on a line from a player, entirely on the server. Each tick picks one state in
 * priority order: reel in when the owner is gone, dead or in another level; fly back while
 * retrieving; follow a hooked living entity; or, while not yet stuck, sweep the path ahead for an
 * entity or solid block. A hit calls hook, which marks the held gun's custom data and sends the
 * owner a true state packet. reelIn discards the harpoon, resets the gun and sends false. Nothing
 * is saved, so a reloaded harpoon has no owner and reels in on its first server tick.
 */
package com.fenrizo.createfisheryindustry.entity;

import com.fenrizo.createfisheryindustry.compat.sable.HarpoonCompatData;
import com.fenrizo.createfisheryindustry.compat.sable.HarpoonDimensionChangeHandler;
import com.fenrizo.createfisheryindustry.compat.sable.HarpoonSableCompat;
import com.fenrizo.createfisheryindustry.event.HarpoonEnchantmentHandler;
import com.fenrizo.createfisheryindustry.network.CFINetwork;
import com.fenrizo.createfisheryindustry.network.HarpoonGunStateSyncPacket;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryEntityTypes;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A harpoon on a line from its owner's gun.
 */
public class TetheredHarpoonEntity extends Entity {
    /**
     * SPEED is blocks per tick, both at launch and on the way back. STEP is the spacing of the
     * points fly samples. MAX_RANGE is the owner distance past which a free flight turns into a
     * retrieval.
     */
    private static final double SPEED = 2.0;
    private static final double STEP = 0.25;
    private static final double MAX_RANGE = 32.0;

    /**
     * Stays null when the entity is built from the type constructor, as on load, so tick reels it
     * in at once.
     */
    private Player owner;
    private Entity hitEntity;
    /**
     * The harpoon's own tickCount at the moment the entity was hit.
     */
    private int hitTick;
    /**
     * Set once the harpoon sticks in a block. Until retrieval starts, tick then does nothing and
     * the harpoon stays in place.
     */
    private BlockPos anchoredPos;
    /**
     * Never cleared once set, and it is checked before the hooked-entity and anchored cases, so it
     * overrides both.
     */
    private boolean retrieving;

    public TetheredHarpoonEntity(EntityType<? extends TetheredHarpoonEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Starts at the owner's eyes with velocity look × SPEED, a 2-block step each tick.
     */
    public TetheredHarpoonEntity(Level level, Player owner) {
        this(CreateFisheryEntityTypes.TETHERED_HARPOON.get(), level);
        this.owner = owner;
        setPos(owner.getEyePosition());
        setDeltaMovement(owner.getLookAngle().scale(SPEED));
    }

    public Entity getOwner() {
        return owner;
    }

    public Entity getHitEntity() {
        return hitEntity;
    }

    public int getHitTick() {
        return hitTick;
    }

    public boolean isAnchored() {
        return anchoredPos != null;
    }

    public BlockPos getRawAnchoredPos() {
        return anchoredPos;
    }

    public boolean isRetrieving() {
        return retrieving;
    }

    /**
     * Called by the gun on a second use, and by tick when the hooked entity dies or the flight
     * passes MAX_RANGE.
     */
    public void startRetrieving() {
        retrieving = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /** Nothing is saved: without its owner the line breaks. */
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public void tick() {
        // Clients do nothing here; position changes are made only on the server.
        if (level().isClientSide)
            return;
        // The line breaks when the owner is gone or in another level.
        if (owner == null || !owner.isAlive() || owner.level() != level()) {
            reelIn();
        } else if (retrieving) {
            // Points from the harpoon to the owner's eyes. From 5 blocks away it moves to 3, then
            // 1, and on the third tick the length is at most 2, so it reels in.
            Vec3 back = owner.getEyePosition().subtract(position());
            if (back.length() <= SPEED)
                reelIn();
            else
                setPos(position().add(back.normalize().scale(SPEED)));
        } else if (hitEntity != null) {
            // Snaps to the hooked entity each tick, so the harpoon rides along with it.
            if (hitEntity.isAlive())
                setPos(hitEntity.position());
            else
                startRetrieving();
        } else if (anchoredPos == null) {
            // An anchored, non-retrieving harpoon falls through every branch and stays still.
            fly();
        }
    }

    /**
     * The velocity is never changed here, so the flight is a straight line at launch speed. With
     * length 2, steps = ceil(2 / 0.25) = 8 points spaced 0.25 apart. At each point entities are
     * checked before the block, so a mob standing in front of a wall is hit first. A zero motion
     * gives zero steps and no checks.
     */
    private void fly() {
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        // Candidate targets are gathered once, from this tick's path box grown by 1 block. The
        // owner is left out so the harpoon cannot hook its own shooter at launch.
        List<LivingEntity> targets = level().getEntitiesOfClass(LivingEntity.class,
                new AABB(from, from.add(motion)).inflate(1.0), entity -> entity != owner && entity.isAlive());
        int steps = (int) Math.ceil(motion.length() / STEP);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.add(motion.scale((double) i / steps));
            for (LivingEntity target : targets) {
                // The first target in list order whose box holds the point wins.
                if (target.getBoundingBox().contains(point)) {
                    hitEntity = target;
                    hitTick = tickCount;
                    setPos(target.position());
                    hook(tag -> tag.putInt("tagHookedEntityId", target.getId()));
                    return;
                }
            }
            BlockPos pos = BlockPos.containing(point);
            BlockState state = level().getBlockState(pos);
            // Air and liquids let the harpoon pass; any other block stops it.
            if (!state.isAir() && !state.liquid()) {
                anchoredPos = pos;
                // The harpoon rests at the sampled point inside the block, not on its face.
                setPos(point);
                hook(tag -> {
                    tag.putDouble("xPostion", point.x);
                    tag.putDouble("yPostion", point.y);
                    tag.putDouble("zPostion", point.z);
                });
                return;
            }
        }
        // No hit this tick, so it takes the full step. The range test compares squared distances:
        // 32 × 32 = 1024.
        setPos(from.add(motion));
        if (distanceToSqr(owner) > MAX_RANGE * MAX_RANGE)
            startRetrieving();
    }

    /** Unhooking resets the held gun as a dimension change does. */
    private void reelIn() {
        // The entity is discarded first; everything after touches only the owner's gun and client.
        discard();
        if (owner == null)
            return;
        // When the lookup gives an empty stack, the gun reset is skipped but the packet is still
        // sent.
        ItemStack gun = HarpoonEnchantmentHandler.getHarpoonGunFromPlayer(owner);
        if (!gun.isEmpty())
            HarpoonDimensionChangeHandler.reset(gun);
        if (owner instanceof ServerPlayer player)
            CFINetwork.sendToClient(new HarpoonGunStateSyncPacket(false), player);
    }

    /**
     * Writes tagHooked and the caller's keys in one custom-data update. anchoredPos is set before
     * a block hit calls this and stays null for an entity hit, so the compat mark is written only
     * for block anchors.
     */
    private void hook(Consumer<CompoundTag> keys) {
        ItemStack gun = HarpoonEnchantmentHandler.getHarpoonGunFromPlayer(owner);
        if (!gun.isEmpty()) {
            CustomData.update(DataComponents.CUSTOM_DATA, gun, tag -> {
                tag.putBoolean("tagHooked", true);
                keys.accept(tag);
            });
            if (anchoredPos != null)
                HarpoonCompatData.mark(gun, HarpoonSableCompat.isSubLevelBlock(level(), anchoredPos), true);
        }
        if (owner instanceof ServerPlayer player)
            CFINetwork.sendToClient(new HarpoonGunStateSyncPacket(true), player);
    }
}
