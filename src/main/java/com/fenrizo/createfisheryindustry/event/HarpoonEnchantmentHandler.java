/*
 * On every server-side tick of a living entity, looks for a tethered harpoon stuck in it that is
 * not being retrieved. If the harpoon's owner is a player holding a pneumatic harpoon gun, the
 * gun's Barbed and Execution levels are read. Barbed adds periodic thorns damage, and Execution
 * finishes off low-health targets. The levels come from the gun held at that moment, so nothing
 * happens while the player holds something else in both hands.
 */
package com.fenrizo.createfisheryindustry.event;

import com.fenrizo.createfisheryindustry.entity.TetheredHarpoonEntity;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryEnchantments;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryItems;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventBusSubscriber(modid = "createfisheryindustry")
public class HarpoonEnchantmentHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(HarpoonEnchantmentHandler.class);
    
    /**
     * Measured in harpoon ticks between Barbed hits.
     */
    private static final int BARBED_DAMAGE_INTERVAL = 10;
    
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        
            // Damage and kill credit are only applied on the server.
            if (entity.level().isClientSide()) return;
        if (entity instanceof LivingEntity livingEntity) {
            // Only harpoons within 5 blocks of the entity's box are searched, so a harpoon farther
            // away from its own target is not found.
            List<TetheredHarpoonEntity> harpoons = entity.level().getEntitiesOfClass(
                TetheredHarpoonEntity.class,
                entity.getBoundingBox().inflate(5.0),
                otherHarpoon -> otherHarpoon.getHitEntity() == entity && !otherHarpoon.isRetrieving()
            );
            
            if (harpoons.isEmpty()) return;
            
            // Only the first match is used, so several harpoons in one target do not multiply the
            // Barbed or Execution effects.
            TetheredHarpoonEntity harpoon = harpoons.get(0);
            if (harpoon.getOwner() instanceof Player player) {
                ItemStack harpoonGun = getHarpoonGunFromPlayer(player);
                if (harpoonGun.isEmpty()) return;
                
                int barbedLevel = CreateFisheryEnchantments.getBarbedLevel(harpoonGun, player.registryAccess());
                if (barbedLevel > 0) {
                    applyBarbedDamage(livingEntity, player, harpoon, barbedLevel);
                }
                int executionLevel = CreateFisheryEnchantments.getExecutionLevel(harpoonGun, player.registryAccess());
                if (executionLevel > 0) {
                    applyExecution(livingEntity, player, harpoon, executionLevel);
                }
            }
        }
    }
    
    private static void applyBarbedDamage(LivingEntity target, Player player, TetheredHarpoonEntity harpoon, int level) {
        // Counts ticks since the hit on the harpoon's own clock. For example, with a hit at tick
        // 40, damage lands at harpoon ticks 50, 60, 70 and so on, but never on the hit tick
        // itself.
        int ticksSinceHit = harpoon.tickCount - harpoon.getHitTick();
        if (ticksSinceHit > 0 && ticksSinceHit % BARBED_DAMAGE_INTERVAL == 0) {
            // Deals 2 damage per level, so level 3 deals 6 damage every 10 ticks.
            float damage = 2.0f * level;
            
            // A thorns source attributed to the player keeps this periodic damage separate from a
            // normal player attack.
            DamageSource damageSource = target.level().damageSources().thorns(player);
            target.hurt(damageSource, damage);
            // Credits the player with the kill, so player-only drops and experience still apply if
            // the bleed damage kills.
            target.setLastHurtByPlayer(player);
        }
    }
    
    private static void applyExecution(LivingEntity target, Player player, TetheredHarpoonEntity harpoon, int level) {
        // Scales with level; at level 2, a target at 6 health or less is finished off.
        float healthThreshold = 3.0f * level;
        
        // The health > 0 check stops repeated hits on a target that is already dying.
        if (target.getHealth() <= healthThreshold && target.getHealth() > 0) {
            target.setLastHurtByPlayer(player);
            
            DamageSource damageSource = target.level().damageSources().playerAttack(player);
            // Uses the largest float as damage so the finishing blow exceeds any remaining health.
            target.hurt(damageSource, Float.MAX_VALUE);
        }
    }
    
    /**
     * Checks the main hand before the off hand. Returns EMPTY when neither hand holds the gun, and
     * callers treat that as no enchantments.
     */
    public static ItemStack getHarpoonGunFromPlayer(Player player) {
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        
        if (mainHand.getItem() == CreateFisheryItems.PNEUMATIC_HARPOON_GUN.get()) {
            return mainHand;
        }
        if (offHand.getItem() == CreateFisheryItems.PNEUMATIC_HARPOON_GUN.get()) {
            return offHand;
        }
        return ItemStack.EMPTY;
    }
}
