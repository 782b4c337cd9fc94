/*
 * While held in use, pulls dropped item entities in a box along the player's view toward the
 * player's eyes, with Create's backtank air as the cost. Use starts a very long hold. On the
 * client each use tick only spawns smoke drifting toward the eyes. On the server every tenth held
 * tick checks the backtank, and if that check fails the item loses one durability and use stops.
 * The bar shows backtank air rather than the item's wear.
 */
package com.fenrizo.createfisheryindustry.item;

import com.simibubi.create.content.equipment.armor.BacktankUtil;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * 气动吸附装置 —— 右键吸附视线前方的掉落物，消耗背罐空气。
 */
public class PneumaticVacuumItem extends Item {

    /**
     * Durability; it drops by 1 whenever the air due every AIR_CONSUMPTION_INTERVAL ticks is missing.
     */
    public static final int MAX_DAMAGE = 250;
    private static final double RANGE = 8.0;
    private static final double STRENGTH = 0.08;
    private static final int AIR_CONSUMPTION_INTERVAL = 10;

    public PneumaticVacuumItem(Properties properties) {
        // Stack size one and MAX_DAMAGE durability are set after the caller's settings, so they
        // take precedence over any the caller gave.
        super(properties.stacksTo(1).durability(MAX_DAMAGE));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Starting use makes the game call onUseTick each tick while the button is held, up to
        // getUseDuration ticks.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int count) {
        // Non-player users are ignored, since the air check, view direction and pull target all
        // come from a Player.
        if (!(user instanceof Player player)) return;
        if (level.isClientSide()) {
            // 客户端：实时生成空气烟雾粒子
            spawnParticles(player);
            return;
        }

        // count is the remaining use time, so useTicks grows by one per tick held.
        int useTicks = getUseDuration(stack, player) - count;

        // 消耗背罐空气，不足时损耗物品并停止使用
        if (useTicks % AIR_CONSUMPTION_INTERVAL == 0
                && !BacktankUtil.canAbsorbDamage(player, BacktankUtil.maxAirWithoutEnchants())) {
            // Damage goes to the hand in use; with MAX_DAMAGE 250, the stack breaks after 250
            // failed checks.
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
            player.stopUsingItem();
            return;
        }

        // 吸引范围内的掉落物
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getViewVector(1.0F);
        Vec3 endPos = eyePos.add(lookVec.scale(RANGE));

        // The axis-aligned box runs from the eyes to 8 blocks along the look and grows 2 blocks on
        // every side, so items somewhat off the view line are pulled as well.
        AABB searchBox = new AABB(eyePos, endPos).inflate(2.0);
        List<ItemEntity> items = level.getEntitiesOfClass(
            ItemEntity.class, searchBox,
            entity -> entity.isAlive() && entity.distanceToSqr(player) > 1.0
        );

        for (ItemEntity item : items) {
            Vec3 itemPos = item.position();
            Vec3 pullDir = eyePos.subtract(itemPos).normalize();
            double distance = item.distanceTo(player);
            // Pull weakens with distance but never falls below 10%: at 2 blocks the factor is
            // 0.75, giving 0.06 per tick, and from 7.2 blocks on it stays at 0.1, giving 0.008.
            double factor = Math.max(0.1, 1.0 - (distance / RANGE));
            Vec3 pullVec = pullDir.scale(STRENGTH * factor);

            // Velocity is added every tick, so a steady hold speeds items up; hurtMarked makes the
            // server send the new motion to clients.
            item.setDeltaMovement(item.getDeltaMovement().add(pullVec));
            item.hurtMarked = true;
            // Zero pickup delay lets items be collected as soon as they reach the player.
            item.setPickUpDelay(0);
        }
    }

    /**
     * 客户端粒子 —— 在玩家视线前方生成空气烟雾。
     */
    @OnlyIn(Dist.CLIENT)
    private void spawnParticles(Player player) {
        RandomSource random = player.getRandom();
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getViewVector(1.0F);

        // Six particles per client tick, each pushed off the view line by up to 0.4 blocks on each
        // axis.
        for (int i = 0; i < 6; i++) {
            // 粒子分布在视线前方 0.5 到 8 格之间
            double dist = 0.5 + random.nextDouble() * (RANGE - 0.5);
            Vec3 forward = lookVec.scale(dist);
            Vec3 particlePos = eyePos.add(forward);

            // 四散偏移
            particlePos = particlePos.add(
                (random.nextDouble() - 0.5) * 0.8,
                (random.nextDouble() - 0.5) * 0.8,
                (random.nextDouble() - 0.5) * 0.8
            );

            // 粒子向眼睛方向飘动
            Vec3 motion = eyePos.subtract(particlePos).normalize().scale(0.2);

            // 使用原版 POOF 烟雾粒子
            player.level().addParticle(
                ParticleTypes.POOF,
                particlePos.x, particlePos.y, particlePos.z,
                motion.x, motion.y, motion.z
            );
        }
    }

    /**
     * 72000 ticks is one hour at 20 ticks per second, so use lasts until the player releases or
     * the air check ends it.
     */
    public int getUseDuration(ItemStack stack, LivingEntity player) {
        return 72000;
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // The bar shows backtank air.
        return BacktankUtil.isBarVisible(stack, 1);
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // Width and colour also come from BacktankUtil, so the whole bar tracks backtank air
        // instead of the stack's damage.
        return BacktankUtil.getBarWidth(stack, 1);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return BacktankUtil.getBarColor(stack, 1);
    }
}
