/*
 * While the common config enables diving fall-damage prevention, cancels the fall of any entity
 * tagged as mid super jump. The tag is then cleared so that only one landing is protected.
 */
package com.fenrizo.createfisheryindustry.event;

import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

@EventBusSubscriber(modid = "createfisheryindustry")
public class SuperJumpFallProtection {

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!CreateFisheryCommonConfig.shouldPreventDivingFallDamage()) return;
        LivingEntity entity = event.getEntity();

        if (entity.getPersistentData().getBoolean("CFI_SuperJumpActive")) {
            event.setDamageMultiplier(0.0f);
            event.setCanceled(true);
            // Removing the tag makes the protection single-use; later falls take damage unless the
            // tag is set again.
            entity.getPersistentData().remove("CFI_SuperJumpActive");
        }
    }
}
