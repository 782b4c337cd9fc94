/*
 * Exercises the bait trap through a real server level and player interactions. Traps are placed
 * along x at y 0, in air or water. The tests bait them, render them, round-trip their saved data,
 * tick long enough for recipes to finish, and check the item handler's slot rules.
 */
package com.fenrizo.createfisheryindustry.block.BaitTrap;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenrizo.createfisheryindustry.registry.*;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class BaitTrapBlockEntityTest {
    static {
        ModLoader.load();
    }

    /**
     * JUnit makes a new instance per test method, so each test gets its own server, level and
     * player.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = new ServerPlayer(server, level, new GameProfile(null, "angler"));

    /** Placed from its item into water or air. */
    private BaitTrapBlockEntity trap(int x, boolean water) {
        BlockPos pos = new BlockPos(x, 0, 0);
        level.setBlockAndUpdate(pos, (water ? Blocks.WATER : Blocks.AIR).defaultBlockState());
        use(pos, new ItemStack(CreateFisheryBlocks.BAIT_TRAP.get()));
        return (BaitTrapBlockEntity) level.getBlockEntity(pos);
    }

    private void use(BaitTrapBlockEntity trap, ItemStack held) {
        use(trap.getBlockPos(), held);
    }

    private void use(BlockPos pos, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // Clicks the top face at the block's centre with the held stack.
        player.gameMode.useItemOn(player, level, held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    @SuppressWarnings("unchecked")
    private List<ItemStack> render(BaitTrapBlockEntity trap) {
        // Cleared first, so the returned list holds only what this render drew.
        List<ItemStack> rendered = Minecraft.getInstance().getItemRenderer().rendered;
        rendered.clear();
        ((BlockEntityRendererProvider<BaitTrapBlockEntity>) EntityRenderersEvent.BLOCK_ENTITY_RENDERERS.get(trap.getType()))
                .create(new BlockEntityRendererProvider.Context()).render(trap, 0, new PoseStack(), null, 0, 0);
        return rendered;
    }

    @Test
    void baitedTrapsCatchTheLootOfTheirOwnRecipeWhereItMayRun() {
        BaitTrapBlockEntity land = trap(0, false), water = trap(4, true), dry = trap(8, false);
        // Two uses leave 2 of 3 seeds, so a trap that already holds bait takes no more.
        ItemStack seeds = new ItemStack(WHEAT_SEEDS, 3);
        use(land, seeds);
        use(land, seeds);
        use(water, new ItemStack(COD));
        use(dry, new ItemStack(COD));
        assertEquals(2, seeds.getCount());
        assertTrue(render(land).get(0).is(WHEAT_SEEDS));
        // Saving and loading into a fresh entity must keep the bait.
        BaitTrapBlockEntity loaded = new BaitTrapBlockEntity(land.getType(), BlockPos.ZERO, land.getBlockState());
        loaded.loadWithComponents(land.saveWithoutMetadata(server.registryAccess()), server.registryAccess());
        assertTrue(loaded.getCurrentBait().is(WHEAT_SEEDS));

        // 24002 ticks, long enough for the baited recipes to finish.
        for (int tick = 0; tick < 24002; tick++)
            level.tick();
        assertFalse(land.isBaited() || water.isBaited());
        assertTrue(render(land).isEmpty());
        assertTrue(dry.isBaited(), "a water recipe does not run on land");
        IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, land.getBlockPos(), null);
        // Slot 1 holds the land trap's catch.
        assertTrue(handler.extractItem(1, 64, false).is(FEATHER));
        // An empty-handed use on the water trap hands its catch to the player.
        use(water, ItemStack.EMPTY);
        assertEquals(2, player.getInventory().countItem(CreateFisheryItems.RAW_BLUE_MUSSEL.get()));
        // The whole cod comes back, so none was inserted.
        assertEquals(1, handler.insertItem(1, new ItemStack(COD), false).getCount(), "loot slots take nothing in");
        // Slot 0 accepts bait.
        assertTrue(handler.insertItem(0, new ItemStack(WHEAT_SEEDS), false).isEmpty());
        assertTrue(handler.extractItem(0, 1, false).isEmpty(), "bait does not come back out");
    }

    @Test
    void sneakingPlayerHoldingBaitStillReachesTheTrap() {
        BaitTrapBlockEntity trap = trap(0, false);
        player.setShiftKeyDown(true);
        use(trap, new ItemStack(WHEAT_SEEDS));
        assertTrue(trap.isBaited());
    }
}
