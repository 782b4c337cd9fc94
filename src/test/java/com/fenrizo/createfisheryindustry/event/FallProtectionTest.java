/*
 * Checks that the pig's persistent-data flags "EnhancedJumpActive" and "CFI_SuperJumpActive" each
 * cancel one landing's fall damage and are consumed by it. With PREVENT_DIVING_FALL_DAMAGE off,
 * the super-jump flag no longer protects and stays set.
 */
package com.fenrizo.createfisheryindustry.event;

import static com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig.PREVENT_DIVING_FALL_DAMAGE;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.*;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class FallProtectionTest {
    private final Mob mob = EntityType.PIG.create(new MinecraftServer().overworld());

    private boolean land(String flag) {
        if (flag != null)
            mob.getPersistentData().putBoolean(flag, true);
        // A 10-block fall with multiplier 1; the return value is true when damage was taken.
        return mob.causeFallDamage(10, 1, mob.level().damageSources().fall());
    }

    @Test
    void eachFlagForgivesOneLandingAndTheConfigTurnsTheSuperJumpOneOff() {
        ModLoader.load();
        for (String flag : new String[] {"EnhancedJumpActive", "CFI_SuperJumpActive"}) {
            assertFalse(land(flag));
            assertFalse(mob.getPersistentData().getBoolean(flag));
            mob.setHealth(20);
            assertTrue(land(null));
            // Vanilla fall damage is the distance minus 3, so 10 blocks cost 7 health: 20 becomes
            // 13.
            assertEquals(13, mob.getHealth());
        }

        PREVENT_DIVING_FALL_DAMAGE.set(false);
        try {
            assertTrue(land("CFI_SuperJumpActive"));
            assertTrue(mob.getPersistentData().getBoolean("CFI_SuperJumpActive"));
        } finally {
            // Restores the shared config even when an assertion fails, so later tests see the
            // default.
            PREVENT_DIVING_FALL_DAMAGE.set(true);
        }
    }
}
