/*
 * Tests mesh and frame traps riding a trap bearing contraption. assemble places an upward bearing
 * at y 64 turning at speed 8 and stacks the given blocks above it, then calls use, which assembles
 * or disassembles. Mounted storage is read by contraption-local position, where y 0 is the block
 * just above the bearing. So in a five-block column 0 is the bottom mesh and 4 the top. contents
 * lists non-empty slots as "count item;". The tests cover collecting items and fish, exporting
 * between traps, unmounting into placed blocks, the storage codec, player extraction and the
 * capture helper.
 */
package com.fenrizo.createfisheryindustry.block.MeshTrap;

import static org.junit.jupiter.api.Assertions.*;

import com.fenrizo.createfisheryindustry.block.FrameTrap.FrameTrapMovementBehaviour.FrameTrapContext;
import com.fenrizo.createfisheryindustry.block.TrapBearing.TrapBearingBlockEntity;
import com.fenrizo.createfisheryindustry.block.common.*;
import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryBlocks;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import java.util.UUID;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class MeshTrapTest {
    static {
        ModLoader.load();
    }

    private static final BlockPos BEARING = new BlockPos(0, 64, 0);
    private static final BlockState MESH = CreateFisheryBlocks.MESH_TRAP.getDefaultState(), STONE = Blocks.STONE.defaultBlockState();
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "p"));

    /** A turning trap bearing facing up under the column. */
    private AbstractContraptionEntity assemble(BlockState... column) {
        // The speed is set before the column goes up and before use, so the bearing is turning
        // when it assembles.
        level.setBlockAndUpdate(BEARING, CreateFisheryBlocks.TRAP_BEARING.getDefaultState().setValue(BlockStateProperties.FACING, Direction.UP));
        ((TrapBearingBlockEntity) level.getBlockEntity(BEARING)).setSpeed(8);
        for (int i = 0; i < column.length; i++)
            level.setBlockAndUpdate(BEARING.offset(0, i + 1, 0), column[i]);
        return use();
    }

    /** Uses the bearing with an empty hand, ticks, and returns the contraption entity, if any. */
    private AbstractContraptionEntity use() {
        // A fresh player with a random id and an empty hand does each use, apart from the test's
        // own player.
        level.getBlockState(BEARING).useWithoutItem(level, new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "q")),
                new BlockHitResult(Vec3.atCenterOf(BEARING), Direction.UP, BEARING, false));
        // One server tick lets the assembly or disassembly finish before the entities are read.
        server.tickServer();
        // Null when the use disassembled the contraption.
        return (AbstractContraptionEntity) level.getAllEntities().stream().filter(e -> e instanceof AbstractContraptionEntity).findFirst().orElse(null);
    }

    private static MeshTrapMountedStorage storage(AbstractContraptionEntity entity, int y) {
        return (MeshTrapMountedStorage) entity.getContraption().getStorage().getAllItemStorages().get(new BlockPos(0, y, 0));
    }

    private Mob cod(double y) {
        Mob cod = EntityType.COD.create(level);
        cod.setPos(0.5, y, 0.5);
        level.addFreshEntity(cod);
        return cod;
    }

    private static String contents(IItemHandler handler) {
        String text = "";
        for (int slot = 0; slot < handler.getSlots(); slot++)
            text += handler.getStackInSlot(slot).isEmpty() ? "" : handler.getStackInSlot(slot) + ";";
        return text;
    }

    private String drops(AABB area) {
        return level.getEntitiesOfClass(ItemEntity.class, area).stream().map(ItemEntity::getItem).toList().toString();
    }

    /**
     * The bottom block of the column once it is placed back in the world.
     */
    private MeshTrapBlockEntity placed() {
        return (MeshTrapBlockEntity) level.getBlockEntity(BEARING.above());
    }

    @Test
    void movingMeshTrapCollectsCapturesExportsAndUnmounts() {
        // The salmon and cod sit in the top mesh, at y 69, which is local y 4.
        level.addFreshEntity(new ItemEntity(level, 0.5, 69.5, 0.5, new ItemStack(Items.SALMON, 3)));
        Mob cod = cod(69.2);
        AbstractContraptionEntity entity = assemble(MESH, STONE, STONE, STONE, MESH);
        // Ticks up to 40 times, until the bottom trap holds anything.
        for (int i = 0; i < 40 && contents(storage(entity, 0).getHandler()).isEmpty(); i++)
            server.tickServer();
        // The top trap took the item and the cod's loot; an export moved one slot into the trap below.
        assertFalse(cod.isAlive());
        // Only the contraption entity is left: the item was picked up and the cod killed.
        assertEquals(1, level.getAllEntities().size());
        assertEquals("1 minecraft:cod;", contents(storage(entity, 4).getHandler()));
        for (int i = 0; i < 20; i++)
            server.tickServer();
        // After 20 more ticks the cod has also left the top trap.
        assertEquals("", contents(storage(entity, 4).getHandler()));
        use();
        // Disassembly moves the mounted contents into the placed bottom block's inventory.
        assertEquals("3 minecraft:salmon;1 minecraft:cod;", contents(placed().getInventory()));
        assertEquals(3, level.getCapability(Capabilities.ItemHandler.BLOCK, BEARING.above(), null).extractItem(0, 64, false).getCount());
        level.removeBlock(BEARING.above(), false);
        // Breaking the block drops what was left after the 3 salmon were taken out.
        assertEquals("[1 minecraft:cod]", drops(new AABB(BEARING).inflate(2)));
    }

    @Test
    void mountedStorageRoundTripsAndHandsItemsToPlayers() {
        // The mesh is placed and filled before assembly, so its contents start in mounted storage.
        level.setBlockAndUpdate(BEARING.above(), MESH);
        placed().getInventory().setStackInSlot(0, new ItemStack(Items.COD, 10));
        placed().getInventory().setStackInSlot(3, new ItemStack(Items.STRING, 5));
        AbstractContraptionEntity entity = assemble(MESH);
        JsonObject json = new JsonObject();
        // Encoding to JSON and decoding must keep both stacks and their slots.
        MeshTrapMountedStorage.CODEC.encode(storage(entity, 0), json);
        assertEquals("10 minecraft:cod;5 minecraft:string;", contents(MeshTrapMountedStorage.CODEC.decode(json).getHandler()));

        // Interacting hands the player the cod and reports it; the string stays behind.
        assertTrue(entity.handlePlayerInteraction(player, BlockPos.ZERO));
        assertEquals("Extracted 10 item.minecraft.cod", player.lastMessage.getString());
        assertEquals(10, player.getInventory().countItem(Items.COD));
        use();
        assertEquals("5 minecraft:string;", contents(placed().getInventory()));
        placed().getInventory().setStackInSlot(3, ItemStack.EMPTY);
        // use reassembles with an empty trap, so the interaction reports it empty.
        assertTrue(use().handlePlayerInteraction(player, BlockPos.ZERO));
        assertEquals("Mesh trap is empty", player.lastMessage.getString());
    }

    @Test
    void movingFrameTrapKeepsItemsAndStoresLootOnlyWhereThereIsStorage() {
        // Frame trap at the top, y 67; stone in the middle; mesh at the bottom, y 65.
        level.addFreshEntity(new ItemEntity(level, 0.5, 67.2, 0.5, new ItemStack(Items.STRING, 2)));
        Mob cod = cod(67.2);
        AbstractContraptionEntity entity = assemble(MESH, STONE, CreateFisheryBlocks.FRAME_TRAP.getDefaultState());
        // Actor index 1 is the frame trap, whose context keeps the string it picked up.
        assertEquals("2 minecraft:string;", contents(((FrameTrapContext) entity.getContraption().getActors().get(1).getRight().temporaryData).getInventory()));
        assertFalse(cod.isAlive());
        // The cod's loot went to the mesh's mounted storage at local y 0.
        assertEquals("1 minecraft:cod;", contents(storage(entity, 0).getHandler()));

        use();
        // On disassembly the frame trap's string ends up in the placed mesh as well.
        assertEquals("1 minecraft:cod;2 minecraft:string;", contents(placed().getInventory()));
        // Swapping the mesh for stone leaves the contraption with no item storage.
        level.setBlockAndUpdate(BEARING.above(), STONE);
        level.getAllEntities().forEach(Entity::discard);
        level.addFreshEntity(new ItemEntity(level, 0.5, 67.2, 0.5, new ItemStack(Items.STRING, 2)));
        cod = cod(67.2);
        use();
        assertTrue(cod.isAlive(), "no storage on the contraption, so no capture");
        // Disassembling drops the frame trap's string as an item near the bearing.
        use();
        assertEquals("[2 minecraft:string]", drops(new AABB(BEARING).inflate(4)));
    }

    @Test
    void captureGivesLootToPlayerAndDropsWhatDoesNotFit() {
        // The coordinates are where this receiver drops loot that does not fit.
        PlayerInventoryReceiver receiver = new PlayerInventoryReceiver(player, level, 5, 64, 5);
        Mob cod = cod(64);
        // The capture filter reads a cached config, which is refreshed first.
        CreateFisheryCommonConfig.refreshCache();
        assertFalse(EntityCaptureHelper.shouldCaptureEntity(EntityType.PIG.create(level)));
        assertTrue(EntityCaptureHelper.shouldCaptureEntity(cod));
        EntityCaptureHelper.captureEntity(cod, level, BlockPos.ZERO, receiver);
        assertFalse(cod.isAlive());
        assertEquals(1, player.getInventory().countItem(Items.COD));

        // A full inventory forces the next capture's loot to drop at the receiver's coordinates.
        player.getInventory().items.replaceAll(stack -> new ItemStack(Items.BONE, 64));
        EntityCaptureHelper.captureEntity(cod(64), level, BlockPos.ZERO, receiver);
        // This receiver accepts the call but takes nothing, so its loot drops near the capture
        // position.
        EntityCaptureHelper.captureEntity(cod(64), level, BlockPos.ZERO, new IItemReceiver() {
            public boolean canReceive() { return true; }
            public boolean receiveItem(ItemStack stack) { return false; }
        });
        assertEquals("[1 minecraft:cod]", drops(new AABB(5, 64, 5, 6, 65, 6)));
        assertEquals("[1 minecraft:cod]", drops(new AABB(BlockPos.ZERO)), "the refused loot, and no second drop of the player's");
    }
}
