/*
 * Lets a moving contraption act as an item receiver by writing into the combined inventory of its
 * mounted storage. canReceive is a cheap pre-check that some slot is empty or below its stack
 * limit. receiveItem then does the real insertion and shrinks the caller's stack to whatever did
 * not fit.
 */
package com.fenrizo.createfisheryindustry.block.common;

import com.simibubi.create.content.contraptions.MountedStorageManager;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;

/**
 * 基于MovementContext的物品接收器
 */
public class MovementContextReceiver implements IItemReceiver {
    
    private final MovementContext context;
    
    public MovementContextReceiver(MovementContext context) {
        this.context = context;
    }
    
    @Override
    public boolean canReceive() {
        // A context with no contraption has no storage, so it can receive nothing.
        if (context.contraption == null) {
            return false;
        }
        
        // 检查contraption内部存储
        MountedStorageManager storage = context.contraption.getStorage();
        if (storage == null) {
            return false;
        }
        
        CombinedInvWrapper contraptionItems = storage.getAllItems();
        if (contraptionItems == null || contraptionItems.getSlots() <= 0) {
            return false;
        }
        
        // 检查是否有可用空间
        return hasAvailableSpace(contraptionItems);
    }
    
    @Override
    public boolean receiveItem(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        
        // 尝试将物品插入contraption内部存储
        CombinedInvWrapper contraptionStorage = context.contraption.getStorage().getAllItems();
        if (contraptionStorage == null) {
            return false;
        }
        
        // 使用ItemHandlerHelper尽可能多地插入
        ItemStack remainder = ItemHandlerHelper.insertItem(contraptionStorage, stack.copy(), false);
        // What did not fit stays in stack, and only a stack taken whole counts as received.
        stack.setCount(remainder.getCount());
        // For example, 64 items with room for 40 leave a remainder of 24, so the stack drops to 24
        // and the result is false.
        return stack.isEmpty();
    }
    
    /**
     * 检查是否有可用空间（空槽位或未满的槽位）
     */
    private boolean hasAvailableSpace(IItemHandler handler) {
        // Space is judged per slot, not per item type. A partly filled slot holding a different
        // item still counts, so a true result does not promise that receiveItem takes everything.
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stackInSlot = handler.getStackInSlot(i);
            if (stackInSlot.isEmpty()) {
                return true;
            }
            if (stackInSlot.getCount() < stackInSlot.getMaxStackSize()) {
                return true;
            }
        }
        return false;
    }
    
}
