/*
 * Exercises the pneumatic harpoon gun and its tethered harpoon end to end. Each test gets a fresh
 * server and a player at the origin holding a gun, with a stone block five blocks ahead along +Z
 * as the anchor target. fire() shoots and ticks until the harpoon hooks a mob or anchors. The
 * tests then check hook flags in the gun's custom data, reeling, the Barbed and Execution
 * enchantments, dimension changes, and the pull the harpoon applies to a Sable sub-level. Sable is
 * marked loaded for the whole class, and sub-levels are cleared after every test.
 */
package com.fenrizo.createfisheryindustry.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.fenrizo.createfisheryindustry.compat.sable.*;
import com.fenrizo.createfisheryindustry.registry.*;
import com.mojang.authlib.GameProfile;

import dev.ryanhcode.sable.api.physics.force.ForceGroups;
import dev.ryanhcode.sable.companion.SableCompanion;
import dev.ryanhcode.sable.physics.SubLevelPhysicsSystem;
import dev.ryanhcode.sable.sublevel.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;

import org.joml.*;
import org.junit.jupiter.api.*;

class TetheredHarpoonEntityTest {
    /**
     * Lies in line with a shot fired along +Z from the player's eye height, so an unobstructed
     * harpoon anchors here.
     */
    private static final BlockPos BLOCK = new BlockPos(0, 65, 5);

    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer player;
    private ItemStack gun;

    @BeforeAll
    static void loadSable() {
        ModLoader.load();
        // The mod list must report Sable before the compat layer initialises, so the compat paths
        // are active in every test.
        ModList.get().add("sable");
        HarpoonSableCompat.initialize();
    }

    @AfterAll
    static void unloadSable() {
        // Restores the mod list so later test classes see Sable as absent.
        ModList.get().remove("sable");
    }

    @BeforeEach
    void setUp() {
        server = new MinecraftServer();
        level = server.overworld();
        player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Steve"));
        player.setPos(0.5, 64, 0.5);
        level.addFreshEntity(player);
        gun = new ItemStack(CreateFisheryItems.PNEUMATIC_HARPOON_GUN.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, gun);
    }

    @AfterEach
    void removeSubLevels() {
        // Sub-levels live in a shared singleton; without this, one test's sub-level would still be
        // registered in the next test.
        SableCompanion.INSTANCE.subLevels.clear();
    }

    private Mob mobAhead() {
        Mob mob = EntityType.PIG.create(level);
        // Stands between the player and the stone, so the harpoon hits the pig before it can
        // anchor.
        mob.setPos(0.5, 65, 4.5);
        level.addFreshEntity(mob);
        return mob;
    }

    private ServerSubLevel subLevelAhead() {
        // Covers the stone block with two blocks of margin and an identity pose, so world and
        // local coordinates coincide.
        ServerSubLevel subLevel = new ServerSubLevel(level, new AABB(BLOCK).inflate(2), new SubLevelPose(new Vector3d(), new Quaterniond()));
        SableCompanion.INSTANCE.subLevels.add(subLevel);
        return subLevel;
    }

    /** Fires along +Z and ticks until the harpoon hooks something. */
    private TetheredHarpoonEntity fire() {
        // Placed on every call so a shot that misses all mobs still anchors.
        level.setBlockAndUpdate(BLOCK, Blocks.STONE.defaultBlockState());
        gun.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // The harpoon spawns inside the player's box on the tick it is fired, so the first match
        // is the new harpoon.
        TetheredHarpoonEntity harpoon = level.getEntitiesOfClass(TetheredHarpoonEntity.class, player.getBoundingBox()).get(0);
        // Ticks at most five times and stops on the tick it hooks or anchors, so callers start
        // from the moment of the hit.
        for (int i = 0; i < 5 && harpoon.getHitEntity() == null && !harpoon.isAnchored(); i++)
            server.tickServer();
        return harpoon;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            server.tickServer();
    }

    private static CompoundTag tag(ItemStack stack) {
        // A gun with no custom data yields an empty tag, so missing flags read as false or 0
        // instead of throwing; the copy keeps reads from touching the stack.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    @Test
    void firesHooksAMobAndReelsBackWithTheClientInStep() {
        Mob mob = mobAhead();
        Minecraft minecraft = Minecraft.getInstance();
        // A client level and player with their own gun let the test check that the hook flag is
        // mirrored onto the client copy.
        minecraft.level = new ClientLevel(server.registryAccess());
        minecraft.player = new LocalPlayer(minecraft.level, player.getGameProfile());
        ItemStack clientGun = new ItemStack(CreateFisheryItems.PNEUMATIC_HARPOON_GUN.get());
        minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, clientGun);

        TetheredHarpoonEntity harpoon = fire();
        assertSame(player, harpoon.getOwner());
        assertSame(mob, harpoon.getHitEntity());
        // fire() stops on the hooking tick, so the recorded hit tick equals the harpoon's current
        // tickCount.
        assertEquals(harpoon.tickCount, harpoon.getHitTick());
        assertTrue(tag(gun).getBoolean("tagHooked"));
        assertEquals(mob.getId(), tag(gun).getInt("tagHookedEntityId"));
        assertTrue(tag(clientGun).getBoolean("tagHooked"));

        // Using the gun again while hooked switches the harpoon to retrieving rather than firing a
        // second shot.
        gun.getItem().use(level, player, InteractionHand.MAIN_HAND);
        assertTrue(harpoon.isRetrieving());
        // Five ticks are enough for the retrieval to remove the harpoon and clear the hook flags
        // on both the server and client guns.
        tick(5);
        assertTrue(harpoon.isRemoved());
        assertFalse(tag(gun).getBoolean("tagHooked"));
        assertFalse(tag(gun).contains("tagHookedEntityId"));
        assertFalse(tag(clientGun).getBoolean("tagHooked"));
    }

    @Test
    void barbedHurtsEveryTenTicksAndExecutionFinishesTheMob() {
        Mob mob = mobAhead();
        HolderLookup.RegistryLookup<Enchantment> enchantments = server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        gun.enchant(enchantments.get(CreateFisheryEnchantments.BARBED).orElseThrow(), 2);
        TetheredHarpoonEntity harpoon = fire();
        // The mob ticks before the harpoon, so it sees the harpoon's count one tick late.
        tick(10);
        // After 10 ticks there is no damage yet; the first hit lands on tick 11, taking 4 health
        // at Barbed level 2, 20 to 16, and another 4 follows every 10 ticks.
        assertEquals(20, mob.getHealth());
        tick(1);
        assertEquals(16, mob.getHealth());
        tick(10);
        assertEquals(12, mob.getHealth());
        // Levels come from the gun held now.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        tick(10);
        assertEquals(12, mob.getHealth());

        player.setItemInHand(InteractionHand.MAIN_HAND, gun);
        gun.enchant(enchantments.get(CreateFisheryEnchantments.EXECUTION).orElseThrow(), 2);
        // With Execution 2, a mob at 7 health survives a tick and a mob at 6 is killed, so the
        // kill threshold lies between those values.
        mob.setHealth(7);
        tick(1);
        assertTrue(mob.isAlive());
        mob.setHealth(6);
        tick(1);
        assertFalse(mob.isAlive());
        // The kill is credited to the harpoon's owner, and the harpoon starts reeling in once its
        // target is dead.
        assertSame(player, mob.getLastHurtByPlayer());
        assertTrue(harpoon.isRetrieving());
    }

    @Test
    void changingDimensionRetrievesOnlySubLevelAnchorsAndResetsTheGun() {
        TetheredHarpoonEntity plain = fire();
        // The harpoon anchored on the stone block itself, and the gun stores its z under the key
        // spelled "zPostion".
        assertEquals(BLOCK, plain.getRawAnchoredPos());
        assertEquals(plain.getZ(), tag(gun).getDouble("zPostion"));
        assertNull(HarpoonCompatData.read(gun));
        player.changeDimension(server.getLevel(Level.NETHER));
        // A harpoon anchored in the plain world is left in place across a dimension change, and
        // the gun stays hooked.
        assertFalse(plain.isRetrieving());
        assertTrue(tag(gun).getBoolean("tagHooked"));

        // Rebuilds the server, player and gun, so the second shot starts from a clean state.
        setUp();
        subLevelAhead();
        TetheredHarpoonEntity harpoon = fire();
        // Because the sub-level has an identity pose, the stored local position equals the
        // harpoon's world position.
        assertEquals(harpoon.position(), HarpoonCompatData.read(gun).localPosition());
        player.changeDimension(server.getLevel(Level.NETHER));
        assertTrue(harpoon.isRetrieving());
        assertFalse(tag(gun).getBoolean("tagHooked"));
        assertNull(HarpoonCompatData.read(gun));
    }

    @Test
    void prePhysicsTickPullsTheSubLevelTowardThePlayer() {
        ServerSubLevel subLevel = subLevelAhead();
        TetheredHarpoonEntity harpoon = fire();
        // One physics step of 0.05 seconds runs the pre-physics hook that queues the harpoon's
        // pull.
        new SubLevelPhysicsSystem(level).step(0.05);
        List<Vector3d[]> forces = subLevel.getOrCreateQueuedForceGroup(ForceGroups.PROPULSION.get()).pointForces;
        assertEquals(1, forces.size());
        // Exactly one propulsion force is queued, applied at the harpoon's own position.
        assertEquals(new Vector3d(harpoon.getX(), harpoon.getY(), harpoon.getZ()), forces.get(0)[0]);
        // Default pull force 20 over a 0.05 step, straight back toward the player's eye.
        assertEquals(0, forces.get(0)[1].distance(0, 0, -1), 1e-9);

        Vec3 point = new Vec3(1, 2, 3);
        // computeImpulse returns the shared Vec3.ZERO instance when the two points coincide, or
        // when the force is zero or negative.
        assertSame(Vec3.ZERO, HarpoonSableCompat.computeImpulse(point, point, 20, 0.05));
        assertSame(Vec3.ZERO, HarpoonSableCompat.computeImpulse(point, Vec3.ZERO, 0, 0.05));
        assertSame(Vec3.ZERO, HarpoonSableCompat.computeImpulse(point, Vec3.ZERO, -1, 0.05));
    }
}
