/*
 * Handles the harpoon gun's use on the server. It first looks for a live harpoon owned by the
 * player and sets it to retrieving. Only when none exists does it spawn a new harpoon, so one use
 * never starts two.
 */
package com.fenrizo.createfisheryindustry.item;

import com.fenrizo.createfisheryindustry.entity.TetheredHarpoonEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Fires a harpoon; used again while that harpoon is out, reels it back in. */
public class PneumaticHarpoonGunItem extends Item {

    public PneumaticHarpoonGunItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client only reports success; the server decides whether to fire or retrieve.
        if (level.isClientSide)
            return InteractionResultHolder.success(stack);
        // Scans every entity in the level and stops at the first matching harpoon.
        for (Entity entity : level.getAllEntities()) {
            // Ownership is compared by object identity with this player.
            if (entity instanceof TetheredHarpoonEntity harpoon && harpoon.getOwner() == player && !harpoon.isRemoved()) {
                harpoon.startRetrieving();
                return InteractionResultHolder.success(stack);
            }
        }
        level.addFreshEntity(new TetheredHarpoonEntity(level, player));
        return InteractionResultHolder.success(stack);
    }
}
