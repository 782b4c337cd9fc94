/*
 * Holds one bait and a catch buffer. While baited, the server counts down a randomized wait, then
 * rolls a matching recipe's results into the catch slots and consumes the bait. Bait enters
 * through addBait or the item handler. The handler's slot rules admit only a recipe-matching bait
 * in slot 0, and let catch in only while tick sets the catching flag. giveLoot empties the catch
 * to a player; inventory and remaining wait persist through NBT.
 */
package com.fenrizo.createfisheryindustry.block.BaitTrap;

import com.fenrizo.createfisheryindustry.recipe.BaitTrapRecipe;
import com.fenrizo.createfisheryindustry.recipe.CreateFisheryRecipeTypes;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;

public class BaitTrapBlockEntity extends SmartBlockEntity {

    // Slot 0 takes one bait and keeps it; the catch in slots 1 to 9 only comes out.
    private final ItemStackHandler inventory = new ItemStackHandler(10) {
        @Override
        public int getSlotLimit(int slot) {
            return slot == 0 ? 1 : 64;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Catch slots accept items only while catching is true, which tick sets around its own
            // insertion, so outside handlers cannot push items into them.
            return slot == 0 ? findRecipe(stack, null) != null : catching;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // The bait cannot be extracted through the handler; only tick clears it, using
            // setStackInSlot, which bypasses this override.
            return slot == 0 ? ItemStack.EMPTY : super.extractItem(slot, amount, simulate);
        }

        @Override
        protected void onContentsChanged(int slot) {
            // notifyUpdate marks the entity changed and sends its data to clients.
            notifyUpdate();
        }
    };
    /**
     * True only during tick's insertion of rolled results, and never saved.
     */
    private boolean catching;
    /**
     * Remaining ticks until the catch; 0 means no countdown is running.
     */
    private int waitTicks;

    public BaitTrapBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    public boolean isBaited() {
        return !getCurrentBait().isEmpty();
    }

    public ItemStack getCurrentBait() {
        return inventory.getStackInSlot(0);
    }

    public boolean addBait(ItemStack stack) {
        // Inserts a single copy, so the held stack shrinks only if slot 0 took it; this fails when
        // the slot is occupied or the item matches no recipe.
        boolean added = !stack.isEmpty() && inventory.insertItem(0, stack.copyWithCount(1), false).isEmpty();
        if (added)
            stack.shrink(1);
        return added;
    }

    public void giveLoot(Player player) {
        // Extracting 64 empties each catch slot whole, since their limit is 64; empty slots yield
        // empty stacks.
        for (int slot = 1; slot < 10; slot++)
            ItemHandlerHelper.giveItemToPlayer(player, inventory.extractItem(slot, 64, false));
    }

    // With inWater null, land and water recipes both count.
    private BaitTrapRecipe findRecipe(ItemStack bait, Boolean inWater) {
        RecipeType<BaitTrapRecipe> type = CreateFisheryRecipeTypes.BAIT_TRAP.getType();
        // Returns the first match in recipe-manager order, so that order decides when several
        // recipes accept the same bait.
        return level.getRecipeManager().getAllRecipesFor(type).stream().map(holder -> holder.value())
                .filter(recipe -> (inWater == null || recipe.requiresWater() == inWater) && recipe.matches(new SingleRecipeInput(bait), level))
                .findFirst().orElse(null);
    }

    @Override
    public void tick() {
        super.tick();
        // Client copies never count down or roll loot.
        if (level.isClientSide || !isBaited())
            return;
        // Any fluid at the trap's position, lava included, selects water recipes.
        BaitTrapRecipe recipe = findRecipe(getCurrentBait(), !level.getFluidState(worldPosition).isEmpty());
        // No recipe resets the counter. A zero counter starts a wait of the fixed ticks plus 0 to
        // maxExtra extra ticks. For example, fixed 200 and max extra 100 give 200 to 300, and the
        // catch happens on the tick that brings the counter back to 0.
        if (recipe == null)
            waitTicks = 0;
        else if (waitTicks == 0)
            waitTicks = recipe.getFixedWaitTicks() + level.random.nextInt(recipe.getMaxExtraDelayTicks() + 1);
        else if (--waitTicks == 0) {
            // Opens the catch slots to insertItem for this call only.
            catching = true;
            // insertItem fills slots in order, merging with matching stacks; slot 0 already holds
            // its one bait, so it takes nothing.
            recipe.rollResults(level.random).forEach(stack -> ItemHandlerHelper.insertItem(inventory, stack, false));
            catching = false;
            // The bait is consumed only after a catch.
            inventory.setStackInSlot(0, ItemStack.EMPTY);
        }
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // catching is left out, since it is only true within a single tick call.
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.putInt("WaitTicks", waitTicks);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        // A missing tag reads as 0, so the next baited tick starts a fresh wait.
        waitTicks = tag.getInt("WaitTicks");
    }
}
