/*
 * Runs a mechanical bearing that fishes with the frame traps on its assembled contraption and
 * stores the catch in a 27-slot inventory. On the server, while the bearing is running, tick
 * rescans the contraption every 20 ticks. Each rescan counts trap blocks sitting in water or lava,
 * picks one fluid, and turns that count into a fishing level and cooldown. tickFishingCycle counts
 * the cooldown down and then rolls loot through FishingLootPipeline, adds some extra drops and
 * inserts everything; what does not fit is dropped at a random active frame. activeFramePositions,
 * filled by the rescan, is shared by loot placement, particles, sounds and the ocean check.
 */
package com.fenrizo.createfisheryindustry.block.TrapBearing;

import com.fenrizo.createfisheryindustry.block.FrameTrap.FrameTrapBlock;
import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;
import com.fenrizo.createfisheryindustry.fishing.FishingEnvironment;
import com.fenrizo.createfisheryindustry.fishing.FishingLootPipeline;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryItems;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.bearing.MechanicalBearingBlockEntity;
import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;

public class TrapBearingBlockEntity extends MechanicalBearingBlockEntity {
    /**
     * Slot count of the catch inventory; the goggle tooltip also shows it as the capacity.
     */
    public static final int INVENTORY_SIZE = 27;
    private static final int TRAPS_PER_LEVEL = 8;
    private static final int MAX_LEVEL = 8;
    /**
     * 64 traps: more than this in one fluid adds nothing, because level 8 is already reached.
     */
    private static final int MAX_EFFECTIVE_TRAPS = TRAPS_PER_LEVEL * MAX_LEVEL;
    /**
     * Level 4, which takes 32 counted traps, switches on open-water behaviour: treasure state, a
     * shorter maximum cooldown, bigger experience rewards and a luck value of 2.
     */
    private static final int OPEN_WATER_LEVEL_THRESHOLD = 4;
    private static final int SCAN_INTERVAL = 20;

    private enum FluidMode { NONE, WATER, LAVA }

    /**
     * Any change marks the block entity for saving, and on the server also pushes the new contents
     * to clients so the goggle storage line stays current.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(INVENTORY_SIZE) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            if (level != null && !level.isClientSide) {
                sendData();
            }
        }
    };

    private int totalFrameTraps;
    private int waterFrameCount;
    private int lavaFrameCount;
    private int validFrameCount;
    private int currentFishingLevel;
    private int fishingCooldown;
    /**
     * Counts only items that went into the inventory, not overflow dropped into the world; it is
     * kept across disassembly.
     */
    private int totalCaught;
    /**
     * Increased on every attempt, even one that yields no loot.
     */
    private int successfulAttempts;
    private int scanTimer;
    private boolean isOpenWater;
    private boolean inventoryPaused;
    private FluidMode fluidMode = FluidMode.NONE;
    /**
     * World positions of traps found in water, or in lava when lava fishing is enabled, in scan
     * order; rebuilt on every rescan.
     */
    private final List<BlockPos> activeFramePositions = new ArrayList<>();

    public TrapBearingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        setLazyTickRate(SCAN_INTERVAL);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        super.addBehaviours(behaviours);
    }

    public IItemHandler getInventory() {
        return inventory;
    }

    @Override
    public void tick() {
        // The base bearing tick runs first, so its running flag and contraption are current before
        // they are checked.
        super.tick();
        if (level == null || level.isClientSide || !running) {
            return;
        }

        // This counter is not saved, so after a reload the first rescan can come up to 20 ticks
        // later.
        scanTimer++;
        if (scanTimer >= SCAN_INTERVAL) {
            scanTimer = 0;
            refreshTrapState();
        }

        tickFishingCycle();
    }

    @Override
    public void assemble() {
        super.assemble();
        if (level instanceof ServerLevel) {
            // Rescans straight away so a freshly assembled bearing has its level and cooldown
            // without waiting for the first timed scan.
            refreshTrapState();
            if (running) {
                level.playSound(null, worldPosition, SoundEvents.FISHING_BOBBER_THROW,
                        SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public void disassemble() {
        super.disassemble();
        // Clears trap counts, level, cooldown and positions, but leaves the inventory, totalCaught
        // and successfulAttempts untouched.
        clearRuntimeState();
    }

    public void setAssembleNextTick(boolean value) {
        assembleNextTick = value;
    }

    /**
     * Server only. Each non-empty slot is dropped at the bearing's position and then emptied, so
     * calling it twice cannot duplicate items.
     */
    public void dropInventoryContents() {
        if (level == null || level.isClientSide) {
            return;
        }
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (!stack.isEmpty()) {
                Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), stack);
                inventory.setStackInSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    private void clearRuntimeState() {
        totalFrameTraps = 0;
        waterFrameCount = 0;
        lavaFrameCount = 0;
        validFrameCount = 0;
        currentFishingLevel = 0;
        fishingCooldown = 0;
        scanTimer = 0;
        isOpenWater = false;
        inventoryPaused = false;
        fluidMode = FluidMode.NONE;
        activeFramePositions.clear();
    }

    /**
     * Resets every count before checking the contraption, so a missing contraption leaves the
     * bearing at level 0 with no active positions.
     */
    private void refreshTrapState() {
        totalFrameTraps = 0;
        waterFrameCount = 0;
        lavaFrameCount = 0;
        validFrameCount = 0;
        activeFramePositions.clear();
        fluidMode = FluidMode.NONE;

        if (movedContraption == null) {
            applyLevel(0);
            return;
        }

        Contraption contraption = movedContraption.getContraption();
        if (contraption == null) {
            applyLevel(0);
            return;
        }

        for (Map.Entry<BlockPos, StructureTemplate.StructureBlockInfo> entry : contraption.getBlocks().entrySet()) {
            if (!(entry.getValue().state().getBlock() instanceof FrameTrapBlock)) {
                continue;
            }
            totalFrameTraps++;

            // Each trap's local block centre is moved into world space at partial tick 0 to find
            // the fluid it sits in now; this changes as the contraption rotates.
            Vec3 globalCenter = movedContraption.toGlobalVector(Vec3.atCenterOf(entry.getKey()), 0.0F);
            BlockPos worldPos = BlockPos.containing(globalCenter);
            FluidState fluidState = level.getFluidState(worldPos);
            if (fluidState.is(FluidTags.WATER)) {
                waterFrameCount++;
                activeFramePositions.add(worldPos);
            } else if (fluidState.is(FluidTags.LAVA) && CreateFisheryCommonConfig.isLavaFishingEnabled()) {
                lavaFrameCount++;
                activeFramePositions.add(worldPos);
            }
        }

        chooseFluidMode();
        applyLevel(levelFromTrapCount(validFrameCount));
    }

    /**
     * Lava wins whenever at least one lava trap is counted. For example, 3 lava and 40 water traps
     * give LAVA with validFrameCount 3, which is level 0. Only the chosen fluid's count, capped at
     * 64, becomes validFrameCount.
     */
    private void chooseFluidMode() {
        if (lavaFrameCount > 0 && CreateFisheryCommonConfig.isLavaFishingEnabled()) {
            fluidMode = FluidMode.LAVA;
            validFrameCount = Math.min(lavaFrameCount, MAX_EFFECTIVE_TRAPS);
            return;
        }
        if (waterFrameCount > 0) {
            fluidMode = FluidMode.WATER;
            validFrameCount = Math.min(waterFrameCount, MAX_EFFECTIVE_TRAPS);
            return;
        }
        fluidMode = FluidMode.NONE;
        validFrameCount = 0;
    }

    /**
     * Syncs to clients on every rescan. A positive cooldown is kept, so the 20-tick rescans do not
     * restart a countdown that is already running. Level 0 clears the cooldown and the paused
     * flag.
     */
    private void applyLevel(int newLevel) {
        currentFishingLevel = newLevel;
        isOpenWater = currentFishingLevel >= OPEN_WATER_LEVEL_THRESHOLD;
        sendData();
        if (currentFishingLevel <= 0) {
            fishingCooldown = 0;
            inventoryPaused = false;
            return;
        }
        if (fishingCooldown <= 0) {
            fishingCooldown = nextFishingCooldown(currentFishingLevel);
        }
    }

    /**
     * Integer division of the capped count: 7 traps give 0, 23 give 2, and 64 give 8.
     */
    private int levelFromTrapCount(int trapCount) {
        if (trapCount < TRAPS_PER_LEVEL) {
            return 0;
        }
        return Math.min(MAX_LEVEL, trapCount / TRAPS_PER_LEVEL);
    }

    /**
     * The parameter shadows the level field, which is why the world is reached through this.level.
     * The result is in ticks, uniform over [min, max]. Level 1 gives 8 to 12 seconds (160 to 240
     * ticks), level 4 gives 5 to 9 seconds (100 to 180), and level 8 gives 1 to 9 seconds (20 to
     * 180).
     */
    private int nextFishingCooldown(int level) {
        int minSeconds = Math.max(1, 9 - level);
        int maxSeconds = level >= OPEN_WATER_LEVEL_THRESHOLD ? 9 : 12;
        int minTicks = minSeconds * 20;
        int maxTicks = maxSeconds * 20;
        // For levels 1 to 8 the maximum is always above the minimum; this keeps nextInt from
        // getting a non-positive bound.
        if (maxTicks <= minTicks) {
            return minTicks;
        }
        return minTicks + this.level.getRandom().nextInt(maxTicks - minTicks + 1);
    }

    /**
     * The fullness check comes before the countdown, so the cooldown freezes while the inventory
     * is full and resumes where it stopped once space frees up.
     */
    private void tickFishingCycle() {
        if (!CreateFisheryCommonConfig.isFishingEnabled()
                || currentFishingLevel <= 0
                || fluidMode == FluidMode.NONE) {
            return;
        }

        if (isInventoryFull()) {
            inventoryPaused = true;
            return;
        }
        inventoryPaused = false;

        if (fishingCooldown > 0) {
            fishingCooldown--;
            maybeShowWorkingParticles();
            return;
        }

        performFishingAttempt();
        fishingCooldown = nextFishingCooldown(currentFishingLevel);
    }

    /**
     * Full only when every slot holds a stack at its maximum size. A catch of a different item can
     * still fail to fit while this returns false, and that remainder is dropped in the world.
     */
    private boolean isInventoryFull() {
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (stack.isEmpty() || stack.getCount() < stack.getMaxStackSize()) {
                return false;
            }
        }
        return true;
    }

    private void performFishingAttempt() {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        successfulAttempts++;
        // Each attempt samples the biome and fluid at one randomly chosen active trap. It falls
        // back to the bearing itself when the list is empty.
        BlockPos fishingPos = activeFramePositions.isEmpty()
                ? worldPosition
                : activeFramePositions.get(serverLevel.getRandom().nextInt(activeFramePositions.size()));

        FishingEnvironment environment = new FishingEnvironment(
                serverLevel,
                fishingPos,
                fluidMode == FluidMode.LAVA ? FishingEnvironment.Medium.LAVA : FishingEnvironment.Medium.WATER,
                serverLevel.getBiome(fishingPos),
                serverLevel.dimension(),
                isOpenWater,
                currentFishingLevel,
                isOpenWater ? 2.0F : 0.0F,
                new ItemStack(Items.FISHING_ROD)
        );

        // Copied into an ArrayList so extra loot can be appended whatever kind of list the
        // pipeline returns.
        List<ItemStack> loot = new ArrayList<>(FishingLootPipeline.roll(environment));
        maybeAddExclusiveLoot(serverLevel, loot);

        // An empty roll ends the attempt with no experience, effects or sync, but the attempt has
        // already been counted.
        if (loot.isEmpty()) {
            return;
        }

        for (ItemStack stack : loot) {
            if (stack.isEmpty()) {
                continue;
            }
            // A copy is inserted so the original stack's count stays intact for the caught-count
            // sum below. For example, 5 items with a remainder of 2 add 3 to totalCaught and drop
            // 2 in the world.
            ItemStack remainder = ItemHandlerHelper.insertItem(inventory, stack.copy(), false);
            if (!remainder.isEmpty()) {
                spawnItemAtBestLocation(remainder);
            }
            totalCaught += stack.getCount() - remainder.getCount();
        }

        spawnExperienceReward();
        playCatchEffects(serverLevel);
        setChanged();
        sendData();
    }

    /**
     * Water only. A worn harpoon comes with a 1 in 12 chance on every attempt. In an ocean biome
     * there is a further independent 1 in 6 chance of a mussel, split evenly between the two
     * kinds, so each kind has a 1 in 12 chance.
     */
    private void maybeAddExclusiveLoot(ServerLevel serverLevel, List<ItemStack> loot) {
        if (fluidMode != FluidMode.WATER) {
            return;
        }

        if (serverLevel.getRandom().nextInt(12) == 0) {
            loot.add(new ItemStack(CreateFisheryItems.WORN_HARPOON.get()));
        }

        if (isOceanBiome(serverLevel) && serverLevel.getRandom().nextInt(6) == 0) {
            Item mussel = serverLevel.getRandom().nextBoolean()
                    ? CreateFisheryItems.RAW_BLUE_MUSSEL.get()
                    : CreateFisheryItems.RAW_MEDITERRANEAN_MUSSEL.get();
            loot.add(new ItemStack(mussel));
        }
    }

    private boolean isOceanBiome(ServerLevel serverLevel) {
        // Samples the first active trap rather than the random one used for the loot roll, so the
        // ocean check stays consistent across the contraption.
        BlockPos samplePos = activeFramePositions.isEmpty() ? worldPosition : activeFramePositions.get(0);
        return serverLevel.getBiome(samplePos).is(BiomeTags.IS_OCEAN);
    }

    private void spawnExperienceReward() {
        // The item registry returns air for an unknown id, so the air comparison is what detects
        // that the nugget item is absent.
        Item expNugget = BuiltInRegistries.ITEM.get(
                ResourceLocation.fromNamespaceAndPath("create", "experience_nugget"));
        if (expNugget != null && expNugget != Items.AIR) {
            // One nugget, or 1 to 2 in open water; nuggets that do not fit in the inventory are
            // dropped like loot.
            int count = isOpenWater ? 1 + level.getRandom().nextInt(2) : 1;
            ItemStack remainder = ItemHandlerHelper.insertItem(inventory, new ItemStack(expNugget, count), false);
            if (!remainder.isEmpty()) {
                spawnItemAtBestLocation(remainder);
            }
            return;
        }

        // Experience nugget not available: spawn a plain experience orb instead
        BlockPos pos = randomDropPos();
        // An orb worth 1 experience, or 2 to 4 in open water, spawned at a random active trap.
        int amount = isOpenWater ? 2 + level.getRandom().nextInt(3) : 1;
        level.addFreshEntity(new ExperienceOrb(level, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, amount));
    }

    private void spawnItemAtBestLocation(ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }
        BlockPos pos = randomDropPos();
        ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, stack);
        // Dropped at the block centre with a small upward push and the normal pickup delay, so the
        // item rises out of the fluid before anyone can collect it.
        itemEntity.setDefaultPickUpDelay();
        itemEntity.setDeltaMovement(0.0D, 0.1D, 0.0D);
        level.addFreshEntity(itemEntity);
    }

    /**
     * Picks a random active trap for each call, so the drops, orbs and effects of one catch may
     * land at different traps.
     */
    private BlockPos randomDropPos() {
        if (activeFramePositions.isEmpty()) {
            return worldPosition;
        }
        return activeFramePositions.get(level.getRandom().nextInt(activeFramePositions.size()));
    }

    private void playCatchEffects(ServerLevel serverLevel) {
        BlockPos pos = randomDropPos();
        if (fluidMode == FluidMode.LAVA) {
            serverLevel.sendParticles(ParticleTypes.LAVA,
                    pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, 10, 0.3D, 0.3D, 0.3D, 0.1D);
            serverLevel.sendParticles(ParticleTypes.FLAME,
                    pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, 5, 0.2D, 0.2D, 0.2D, 0.05D);
            level.playSound(null, pos, SoundEvents.LAVA_POP, SoundSource.BLOCKS, 1.0F, 1.2F);
        } else {
            serverLevel.sendParticles(ParticleTypes.BUBBLE,
                    pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, 12, 0.4D, 0.4D, 0.4D, 0.05D);
            level.playSound(null, pos, SoundEvents.BUCKET_FILL_FISH, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    /**
     * Runs on every cooldown tick, and each active trap has a 5% chance of one particle: smoke in
     * lava, bubble pops in water.
     */
    private void maybeShowWorkingParticles() {
        if (!(level instanceof ServerLevel serverLevel) || activeFramePositions.isEmpty()) {
            return;
        }
        for (BlockPos pos : activeFramePositions) {
            if (serverLevel.getRandom().nextFloat() >= 0.05F) {
                continue;
            }
            if (fluidMode == FluidMode.LAVA) {
                serverLevel.sendParticles(ParticleTypes.SMOKE,
                        pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, 1, 0.15D, 0.15D, 0.15D, 0.01D);
            } else {
                serverLevel.sendParticles(ParticleTypes.BUBBLE_POP,
                        pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, 1, 0.15D, 0.15D, 0.15D, 0.01D);
            }
        }
    }

    private MutableComponent levelText() {
        if (currentFishingLevel <= 0) {
            return CreateLang.translateDirect("trap_bearing.idle");
        }
        // Level 8 gets its own max label instead of a number.
        if (currentFishingLevel >= MAX_LEVEL) {
            return CreateLang.translateDirect("trap_bearing.max_lvl");
        }
        return CreateLang.translateDirect("trap_bearing.lvl", String.valueOf(currentFishingLevel));
    }

    private MutableComponent workingStateText() {
        // Level 0 with traps present means too few of them sit in a usable fluid, so it reads as
        // insufficient rather than idle.
        if (currentFishingLevel <= 0) {
            return totalFrameTraps > 0
                    ? CreateLang.translateDirect("trap_bearing.state.insufficient")
                    : CreateLang.translateDirect("trap_bearing.state.idle");
        }
        if (fluidMode == FluidMode.LAVA) {
            return CreateLang.translateDirect("trap_bearing.state.lava_fishing");
        }
        if (isOpenWater) {
            return CreateLang.translateDirect("trap_bearing.state.water_fishing_treasure");
        }
        return CreateLang.translateDirect("trap_bearing.state.water_fishing");
    }

    /**
     * Eight bars in total: for example, level 3 shows three dark green bars followed by five dark
     * grey ones.
     */
    private MutableComponent levelBars() {
        return Component.empty()
                .append(Component.literal("|".repeat(currentFishingLevel)).withStyle(ChatFormatting.DARK_GREEN))
                .append(Component.literal("|".repeat(Math.max(0, MAX_LEVEL - currentFishingLevel))).withStyle(ChatFormatting.DARK_GRAY));
    }

    private int usedSlots() {
        int used = 0;
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            if (!inventory.getStackInSlot(slot).isEmpty()) {
                used++;
            }
        }
        return used;
    }

    private int totalItems() {
        int count = 0;
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            count += inventory.getStackInSlot(slot).getCount();
        }
        return count;
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        CreateLang.translate("tooltip.trap_bearing.header").forGoggles(tooltip);

        // Status, level bars and working state are shown only while running. The storage and
        // stress lines below appear in either case.
        if (!running) {
            CreateLang.translate("tooltip.trap_bearing.not_running")
                    .style(ChatFormatting.DARK_GRAY)
                    .forGoggles(tooltip);
        } else {
            CreateLang.translate("tooltip.trap_bearing.status", levelText())
                    .style(ChatFormatting.YELLOW)
                    .forGoggles(tooltip);
            CreateLang.builder()
                    .add(CreateLang.translateDirect("tooltip.trap_bearing.frame_traps").withStyle(ChatFormatting.GRAY))
                    .add(levelBars())
                    .forGoggles(tooltip);
            CreateLang.translate("tooltip.trap_bearing.working_state", workingStateText())
                    .style(ChatFormatting.GRAY)
                    .forGoggles(tooltip);
        }

        int totalItems = totalItems();
        if (totalItems > 0) {
            // Turns gold while fishing is paused by a full inventory, green otherwise.
            CreateLang.translate("tooltip.trap_bearing.storage", totalItems, usedSlots(), INVENTORY_SIZE)
                    .style(inventoryPaused ? ChatFormatting.GOLD : ChatFormatting.GREEN)
                    .forGoggles(tooltip);
        }

        float stressAtBase = calculateStressApplied();
        // Stress lines are added only when stress impact display is enabled and this bearing
        // applies a non-zero stress.
        if (IRotate.StressImpact.isEnabled() && !Mth.equal(stressAtBase, 0.0f)) {
            tooltip.add(CommonComponents.EMPTY);
            addStressImpactStats(tooltip, stressAtBase);
        }

        return true;
    }

    @Override
    public void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        compound.put("Inventory", inventory.serializeNBT(registries));
        compound.putInt("TotalFrameTraps", totalFrameTraps);
        compound.putInt("WaterFrameCount", waterFrameCount);
        compound.putInt("LavaFrameCount", lavaFrameCount);
        compound.putInt("ValidFrameCount", validFrameCount);
        compound.putInt("CurrentFishingLevel", currentFishingLevel);
        compound.putInt("FishingCooldown", fishingCooldown);
        // Stored as an ordinal, so reordering the enum constants would change how saved data is
        // read.
        compound.putInt("FluidMode", fluidMode.ordinal());
        compound.putInt("TotalCaught", totalCaught);
        compound.putInt("SuccessfulAttempts", successfulAttempts);
        compound.putBoolean("OpenWater", isOpenWater);
        compound.putBoolean("InventoryPaused", inventoryPaused);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        // Data arriving after a move only updates the base bearing state
        if (wasMoved) {
            // Returns before the inventory and counters are read, so they keep their in-memory
            // values in this case.
            super.read(compound, registries, clientPacket);
            return;
        }

        super.read(compound, registries, clientPacket);

        // The inventory is replaced only when the tag carries it. Missing counter keys read as 0
        // and missing flags as false.
        if (compound.contains("Inventory")) {
            inventory.deserializeNBT(registries, compound.getCompound("Inventory"));
        }
        totalFrameTraps = compound.getInt("TotalFrameTraps");
        waterFrameCount = compound.getInt("WaterFrameCount");
        lavaFrameCount = compound.getInt("LavaFrameCount");
        validFrameCount = compound.getInt("ValidFrameCount");
        currentFishingLevel = compound.getInt("CurrentFishingLevel");
        fishingCooldown = compound.getInt("FishingCooldown");
        totalCaught = compound.getInt("TotalCaught");
        successfulAttempts = compound.getInt("SuccessfulAttempts");
        isOpenWater = compound.getBoolean("OpenWater");
        inventoryPaused = compound.getBoolean("InventoryPaused");

        int fluidOrdinal = compound.getInt("FluidMode");
        // An ordinal outside the enum's range falls back to NONE instead of throwing.
        fluidMode = fluidOrdinal >= 0 && fluidOrdinal < FluidMode.values().length
                ? FluidMode.values()[fluidOrdinal]
                : FluidMode.NONE;
    }
}
