/*
 * Listens on the NeoForge event bus for living-entity falls and removes the damage when the
 * entity's persistent data holds the EnhancedJumpActive flag.
 */
package com.fenrizo.createfisheryindustry.event;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

@EventBusSubscriber(modid = "createfisheryindustry")
public class FallDamageHandler {

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();

        // 检查是否是增强跳跃效果导致的坠落
        if (entity.getPersistentData().getBoolean("EnhancedJumpActive")) {
            // 取消所有坠落伤害
            event.setDamageMultiplier(0.0f);
            // Cancelling stops the fall from dealing damage; the flag is reset afterwards, so only
            // the first landing after it was set goes unharmed.
            event.setCanceled(true);

            // 重置状态
            entity.getPersistentData().putBoolean("EnhancedJumpActive", false);
        }
    }
}
