/*
 * Hands items to a player's inventory on the server and spills whatever does not fit as an item
 * entity at the drop coordinates fixed at construction. Because overflow is dropped rather than
 * refused, any non-empty stack is reported as received.
 */
package com.fenrizo.createfisheryindustry.block.common;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * 玩家背包物品接收器
 * 放不下的物品在指定位置生成为掉落物
 */
public class PlayerInventoryReceiver implements IItemReceiver {
    
    private final Player player;
    private final ServerLevel level;
    private final double dropX;
    private final double dropY;
    private final double dropZ;
    
    public PlayerInventoryReceiver(Player player, ServerLevel level, double dropX, double dropY, double dropZ) {
        this.player = player;
        this.level = level;
        this.dropX = dropX;
        this.dropY = dropY;
        this.dropZ = dropZ;
    }
    
    @Override
    public boolean canReceive() {
        // 玩家背包总是可以接收物品的
        return true;
    }
    
    @Override
    public boolean receiveItem(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        
        // 使用副本避免修改原始ItemStack
        ItemStack remainder = stack.copy();
        // Inventory.add shrinks the copy it is given, so afterwards the copy holds the leftover
        // while the caller's stack keeps its full count.
        boolean added = player.getInventory().add(remainder);
        
        if (added && remainder.isEmpty()) {
            // 完全成功
            return true;
        } else if (!remainder.isEmpty()) {
            // 剩余的物品生成为实体
            ItemEntity itemEntity = new ItemEntity(this.level, this.dropX, this.dropY, this.dropZ, remainder);
            level.addFreshEntity(itemEntity);
        }
        
        // Overflow was dropped here, so nothing is refused.
        return true;
    }
    
}
