/*
 * Checks two item behaviours using real server ticks. The pneumatic vacuum pulls dropped items
 * while a worn backtank has air, and it wears and stops once the air runs out. Raw blue mussels
 * finish eating in 20 ticks. use() spawns a fresh player holding the item and starts using it.
 */
package com.fenrizo.createfisheryindustry.item;

import static com.fenrizo.createfisheryindustry.registry.CreateFisheryItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.simibubi.create.content.equipment.armor.BacktankItem;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ModItemsTest {
    static {
        ModLoader.load();
    }

    private final MinecraftServer server = new MinecraftServer();

    private ServerPlayer use(ItemStack held) {
        var player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "p"));
        server.overworld().addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // Calling use starts the item's use, which the following ticks then advance.
        held.getItem().use(server.overworld(), player, InteractionHand.MAIN_HAND);
        return player;
    }

    @Test
    void vacuumPullsDropsWhileBacktankAirLastsThenWearsAndStops() {
        var drop = new ItemEntity(server.overworld(), 0, 1, 5, new ItemStack(Items.COD));
        server.overworld().addFreshEntity(drop);
        var tank = new ItemStack(new BacktankItem(new Item.Properties()));
        tank.set(BacktankItem.AIR, 100);
        var vacuum = new ItemStack(PNEUMATIC_VACUUM.get());
        var player = use(vacuum);
        // The tank is worn after use has started, so the vacuum draws its air from the chest slot
        // while it runs.
        player.setItemSlot(EquipmentSlot.CHEST, tank);
        for (int i = 0; i < 10; i++)
            server.tickServer();
        // The drop starts at z = 5 and must have moved toward the player within 10 ticks.
        assertTrue(drop.getZ() < 4.5);
        // Ten ticks of pulling cost one unit of air, 100 to 99.
        assertEquals(99, tank.get(BacktankItem.AIR));
        assertTrue(player.isUsingItem());

        tank.set(BacktankItem.AIR, 0);
        server.tickServer();
        // With the tank empty, one more tick adds 1 damage to the vacuum and ends its use.
        assertEquals(1, vacuum.getDamageValue());
        assertFalse(player.isUsingItem());
    }

    @Test
    void fastEatFoodTakesTwentyTicks() {
        var player = use(new ItemStack(RAW_BLUE_MUSSEL.get(), 2));
        player.getFoodData().setFoodLevel(10);
        for (int i = 0; i < 19; i++)
            server.tickServer();
        // Still eating after 19 ticks; the 20th tick completes it.
        assertTrue(player.isUsingItem());
        server.tickServer();
        // One mussel restores 2 food, 10 to 12, and one of the two mussels is used up.
        assertEquals(12, player.getFoodData().getFoodLevel());
        assertEquals(1, player.getMainHandItem().getCount());
        assertInstanceOf(CopperDivingLeggingsItem.class, COPPER_DIVING_LEGGINGS.get());
    }
}
