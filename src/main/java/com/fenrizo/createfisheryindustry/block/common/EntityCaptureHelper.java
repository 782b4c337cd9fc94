/*
 * Shared rules for traps that capture mobs. A filter decides which entities qualify, using the
 * config's cached capture list. A capture step rolls the mob's loot table and routes each stack to
 * an IItemReceiver, dropping refused stacks. It then shows a poof and removes the mob. The cache
 * must be refreshed before filtering, as the frame trap does each tick.
 */
package com.fenrizo.createfisheryindustry.block.common;

import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class EntityCaptureHelper {

    /**
     * Reads the cache filled by CreateFisheryCommonConfig.refreshCache().
     */
    public static boolean shouldCaptureEntity(Entity entity) {
        return entity instanceof Mob && entity.isAlive() && CreateFisheryCommonConfig.isCapturable(entity.getType());
    }

    /**
     * The mob is turned into its loot: each stack goes to the receiver, or drops at pos if refused, and the mob is removed.
     */
    public static void captureEntity(Mob mob, ServerLevel level, BlockPos pos, IItemReceiver receiver) {
        // A receiver that cannot take anything leaves the mob alive and untouched, rather than
        // turning it into ground drops.
        if (!receiver.canReceive()) {
            return;
        }
        // Loot is rolled for the mob itself, with its own position as origin.
        LootParams params = new LootParams.Builder(level)
                .withParameter(LootContextParams.THIS_ENTITY, mob)
                .withParameter(LootContextParams.ORIGIN, mob.position())
                .create(LootContextParamSets.ENTITY);
        for (ItemStack stack : level.getServer().reloadableRegistries().getLootTable(mob.getLootTable()).getRandomItems(params)) {
            // Refused stacks drop at the trap's pos, not where the mob stood.
            if (!receiver.receiveItem(stack)) {
                Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
            }
        }
        // Eight poof particles at half a block above the mob's feet, spread 0.3 on each axis.
        level.sendParticles(ParticleTypes.POOF, mob.getX(), mob.getY() + 0.5D, mob.getZ(), 8, 0.3D, 0.3D, 0.3D, 0.02D);
        // discard removes the mob without dying, so it produces no death drops or experience
        // beyond the loot rolled above.
        mob.discard();
    }
}
