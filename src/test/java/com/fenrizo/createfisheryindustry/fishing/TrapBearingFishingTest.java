/*
 * Drives the trap bearing through real server ticks and checks several results: its catches, its
 * tooltip, its save data, and the fishing loot providers behind it. bearing() builds a vertical
 * column of frame traps over an up-facing bearing, gives it speed 16, activates it with an empty
 * hand and ticks once. The tests then read the outcome through three helpers: tooltip() joins the
 * goggle lines into one string, saved() reads an int from the saved tag, and items() collects the
 * distinct items in the 27 slots. The last test calls the providers directly with hand-built
 * FishingEnvironment values and checks the weighted loot tables they offer. Config values and the
 * mod list are changed in place and always reset.
 */
package com.fenrizo.createfisheryindustry.fishing;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;
import com.fenrizo.createfisheryindustry.block.TrapBearing.TrapBearingBlockEntity;
import com.fenrizo.createfisheryindustry.fishing.FishingEnvironment.Medium;
import com.fenrizo.createfisheryindustry.registry.*;
import com.mojang.authlib.GameProfile;
import com.teammetallurgy.aquaculture.misc.AquaConfig;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.Test;

import static com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig.*;

class TrapBearingFishingTest {
    static {
        ModLoader.load();
    }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();

    /** A bearing facing up under a column of frame traps placed from their item into water (air for lava), used with an empty hand. */
    private TrapBearingBlockEntity bearing(int x, int frames, boolean lava) {
        // Callers pass different x values so that several bearings can share the level without
        // their columns overlapping.
        BlockPos pos = new BlockPos(x, 64, 0);
        level.setBlockAndUpdate(pos, CreateFisheryBlocks.TRAP_BEARING.getDefaultState().setValue(FACING, Direction.UP));
        for (int i = 1; i <= frames; i++) {
            level.setBlockAndUpdate(pos.offset(0, i, 0), (lava ? Blocks.AIR : Blocks.WATER).defaultBlockState());
            ItemStack frame = new ItemStack(CreateFisheryBlocks.FRAME_TRAP.get());
            // Each frame is placed by clicking the top face of the block below, which puts it into
            // the water or air cell above.
            frame.getItem().useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, frame, new BlockHitResult(Vec3.ZERO, Direction.UP, pos.offset(0, i - 1, 0), false)));
        }
        TrapBearingBlockEntity bearing = (TrapBearingBlockEntity) level.getBlockEntity(pos);
        // With the 4.0 su/rpm impact shown in the tooltip, speed 16 gives the 64.0 su that the
        // assertions expect.
        bearing.setSpeed(16);
        level.getBlockState(pos).useWithoutItem(level, new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "p")),
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        // Lava columns start as air and only become lava after activation and one tick.
        tick(1);
        for (int i = 1; lava && i <= frames; i++)
            level.setBlockAndUpdate(pos.offset(0, i, 0), Blocks.LAVA.defaultBlockState());
        return bearing;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            server.tickServer();
    }

    private static String tooltip(TrapBearingBlockEntity bearing) {
        List<Component> lines = new ArrayList<>();
        bearing.addToGoggleTooltip(lines, false);
        // Lines are trimmed and joined with "|", so an empty tooltip line shows up as "||".
        return String.join("|", lines.stream().map(line -> line.getString().trim()).toList());
    }

    private int saved(TrapBearingBlockEntity bearing, String key) {
        // getInt returns 0 for a missing key, so an absent field reads as 0.
        return bearing.saveWithoutMetadata(level.registryAccess()).getInt(key);
    }

    private static Set<Item> items(TrapBearingBlockEntity bearing) {
        Set<Item> items = new HashSet<>();
        for (int slot = 0; slot < 27; slot++)
            items.add(bearing.getInventory().getStackInSlot(slot).getItem());
        // Empty slots report air, so it is removed and only real catches remain.
        items.remove(Items.AIR);
        return items;
    }

    @Test
    void thirtyTwoWaterFramesFillTheInventoryWithVanillaCatches() {
        // Gives the origin an ocean biome tagged IS_OCEAN.
        level.setBiome(new Holder.Reference<>(null, new Biome("ocean"), Set.of(BiomeTags.IS_OCEAN)));
        TrapBearingBlockEntity bearing = bearing(0, 32, false);
        // Ticks in batches of 100 until all 27 slots are used, up to 200,000 ticks in total.
        for (int i = 0; i < 2000 && !tooltip(bearing).contains("27/27"); i++)
            tick(100);
        Item nugget = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "experience_nugget"));
        Item harpoon = CreateFisheryItems.WORN_HARPOON.get(), mussel = CreateFisheryItems.RAW_BLUE_MUSSEL.get();
        // Every caught item must come from the expected vanilla, Create and mod pool, and the next
        // assertion requires at least four of them to appear.
        assertTrue(Set.of(Items.COD, Items.SALMON, Items.PUFFERFISH, Items.BONE, Items.STRING, Items.NAME_TAG, Items.NAUTILUS_SHELL,
                harpoon, nugget, mussel, CreateFisheryItems.RAW_MEDITERRANEAN_MUSSEL.get()).containsAll(items(bearing)), items(bearing)::toString);
        assertTrue(items(bearing).containsAll(Set.of(Items.COD, nugget, harpoon, mussel)), items(bearing)::toString);
        // With 32 frames in water the status reaches level 4 and the state reads open-water
        // fishing.
        assertTrue(tooltip(bearing).matches("Trap Bearing\\|Status: Level 4\\|Frame traps: \\|{8}\\|State: Open water fishing"
                + "\\|Stored: \\d+ items in 27/27 slots\\|\\|Kinetic Stress Impact:\\|4.0su/rpm, 64.0su at current speed"), tooltip(bearing));
    }

    @Test
    void fewFramesStayIdleAndLavaFramesNeedLavaFishing() {
        // Seven water frames stay below the working threshold, while the separate 16-frame lava
        // column at x = 10 runs.
        TrapBearingBlockEntity few = bearing(0, 7, false), lava = bearing(10, 16, true);
        tick(1000);
        assertEquals(Set.of(), items(few));
        assertTrue(tooltip(few).contains("State: Not enough frame traps in fluid"));
        // The saved fluid mode for the lava column is 2, and it records at least one successful
        // attempt.
        assertEquals(2, saved(lava, "FluidMode"));
        assertTrue(saved(lava, "SuccessfulAttempts") > 0);
        LAVA_FISHING_ENABLED.set(false);
        tick(40);
        // Re-enabled before the assertion; the fishing level already dropped to 0 during the 40
        // disabled ticks.
        LAVA_FISHING_ENABLED.set(true);
        assertEquals(0, saved(lava, "CurrentFishingLevel"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void tooltipShowsConfiguredStressAndStateSurvivesSaveAndBreak() {
        TrapBearingBlockEntity bearing = bearing(0, 0, false);
        // Zero frames show "Not running", followed by the stress lines for speed 16.
        assertEquals("Trap Bearing|Not running||Kinetic Stress Impact:|4.0su/rpm, 64.0su at current speed", tooltip(bearing));
        // Finds the bearing's stress-impact entry by its config path in the kinetics spec.
        var impact = (ModConfigSpec.ConfigValue<Double>) CreateFisheryMod.KINETICS.specification.getValues().stream()
                .filter(value -> value.getPath().equals("stressValues.impact.trap_bearing")).findFirst().orElseThrow();
        impact.set(8.0);
        String stressed = tooltip(bearing);
        // Reset before asserting, so a failure cannot leave the doubled impact for other tests;
        // 8.0 × 16 gives 128.0.
        impact.set(4.0);
        assertTrue(stressed.endsWith("|8.0su/rpm, 128.0su at current speed"), stressed);

        bearing.getInventory().insertItem(4, new ItemStack(Items.SALMON, 7), false);
        var tag = bearing.saveWithoutMetadata(level.registryAccess());
        var copy = CreateFisheryBlocks.TRAP_BEARING_ENTITY.get().create(bearing.getBlockPos(), bearing.getBlockState());
        copy.loadWithComponents(tag, level.registryAccess());
        // Saving, loading into a fresh block entity and saving again must give an identical tag.
        assertEquals(tag, copy.saveWithoutMetadata(level.registryAccess()));
        // The block's item capability reaches the same inventory, so taking 2 from slot 4 leaves 5
        // of the 7 salmon.
        assertEquals(2, level.getCapability(Capabilities.ItemHandler.BLOCK, bearing.getBlockPos(), null).extractItem(4, 2, false).getCount());
        level.removeBlock(bearing.getBlockPos(), false);
        // Breaking the bearing drops the remaining 5 salmon as a single item entity.
        assertEquals("[5 minecraft:salmon]", level.getEntitiesOfClass(ItemEntity.class, new AABB(bearing.getBlockPos()).inflate(1))
                .stream().map(ItemEntity::getItem).toList().toString());
    }

    private FishingEnvironment env(ResourceKey<Level> dimension, Medium medium, boolean openWater, float luck) {
        // The biome always comes from the overworld origin, whichever dimension is passed.
        return new FishingEnvironment(server.getLevel(dimension), BlockPos.ZERO, medium, level.getBiome(BlockPos.ZERO), dimension,
                openWater, 4, luck, ItemStack.EMPTY);
    }

    /** Each candidate as "table=effective weight". */
    private static String candidates(FishingLootProvider provider, FishingEnvironment environment) {
        List<FishingCandidate> candidates = new ArrayList<>();
        provider.addCandidates(environment, candidates);
        // Each weight is evaluated at the environment's luck, so these strings show the luck
        // adjustment directly.
        return String.join(" ", candidates.stream().map(c -> c.source().getPath() + "=" + c.effectiveWeight(environment.luck())).toList());
    }

    @Test
    void providersFollowOpenWaterLuckTheOptionalModsAndTheirOptions() {
        VanillaFishingProvider vanilla = new VanillaFishingProvider();
        AquacultureFishingProvider aquaculture = new AquacultureFishingProvider();
        NduLavaFishingProvider ndu = new NduLavaFishingProvider();
        FishingEnvironment water = env(Level.OVERWORLD, Medium.WATER, true, 0), nether = env(Level.NETHER, Medium.LAVA, false, 0);
        // Without open water there is no treasure table, only fish and junk.
        assertEquals("gameplay/fishing/fish=85.0 gameplay/fishing/junk=10.0", candidates(vanilla, env(Level.OVERWORLD, Medium.WATER, false, 0)));
        // These figures match the base weight plus quality times luck: fish 85 − 6 = 79, junk 10 −
        // 12 clamped to 0, treasure 5 + 12 = 17.
        assertEquals("gameplay/fishing/fish=79.0 gameplay/fishing/junk=0.0 gameplay/fishing/treasure=17.0",
                candidates(vanilla, env(Level.OVERWORLD, Medium.WATER, true, 6)));
        // Luck 100 clamps fish and junk at zero, which leaves nothing to roll without treasure.
        assertEquals(List.of(), FishingLootPipeline.roll(env(Level.OVERWORLD, Medium.WATER, false, 100)));
        // Without their optional mods, the Aquaculture and lava providers add no candidates.
        assertEquals("", candidates(aquaculture, water) + candidates(ndu, nether));

        ModList.get().add("aquaculture");
        ModList.get().add("netherdepthsupgrade");
        String withNeptunium = candidates(aquaculture, water), lavaTable = candidates(ndu, nether);
        AquaConfig.NEPTUNIUM_OPTIONS.addNeptunesBountyToLoot.set(false);
        USE_NDU_LOOT_TABLES.set(false);
        String withoutNeptunium = candidates(aquaculture, water), nduOff = candidates(ndu, nether);
        // Mods and options are reset before any assertion, so a failure cannot leak them into
        // other tests.
        ModList.get().remove("aquaculture");
        ModList.get().remove("netherdepthsupgrade");
        AquaConfig.NEPTUNIUM_OPTIONS.addNeptunesBountyToLoot.set(true);
        USE_NDU_LOOT_TABLES.set(true);
        // The neptunium table, at weight 10, is added only while the Neptune's bounty option is
        // on.
        assertEquals("gameplay/fishing/fish=85.0 gameplay/fishing/junk=10.0 gameplay/fishing/neptunium=10.0", withNeptunium);
        assertEquals("gameplay/fishing/fish=85.0 gameplay/fishing/junk=10.0", withoutNeptunium);
        // No nether table ships, so the nether falls back to the lava table.
        assertEquals("gameplay/lava_fishing=100.0 ", lavaTable + " " + nduOff);
    }
}
