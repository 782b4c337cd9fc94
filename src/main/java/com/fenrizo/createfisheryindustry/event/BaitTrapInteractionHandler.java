/*
 * When a player right-clicks a bait trap, this forces the block's use action to run. A sneaking
 * player holding an item would otherwise skip the block and only use the item.
 */
package com.fenrizo.createfisheryindustry.event;

import com.fenrizo.createfisheryindustry.block.BaitTrap.BaitTrapBlock;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "createfisheryindustry")
public class BaitTrapInteractionHandler {

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void useOnBaitTrapIgnoresSneak(PlayerInteractEvent.RightClickBlock event) {
        // The LOW priority lets earlier listeners run first, and any item-use decision they made
        // is left untouched.
        if (event.getUseItem() != TriState.DEFAULT)
            return;
        if (!(event.getLevel().getBlockState(event.getPos()).getBlock() instanceof BaitTrapBlock))
            return;

        event.setUseBlock(TriState.TRUE);
    }
}
