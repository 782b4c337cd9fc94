package com.fenrizo.createfisheryindustry.block.common;

import net.minecraft.world.item.ItemStack;

/**
 * 物品接收器接口
 * 用于判断物品能否被接收以及如何接收物品
 */
public interface IItemReceiver {

    /**
     * 判断是否能接收物品
     *
     * @return 如果能接收物品返回true，否则返回false
     */
    boolean canReceive();

    /**
     * 尝试接收物品
     *
     * @param stack 要接收的物品堆
     * @return 如果成功接收了物品返回true，否则返回false
     */
    boolean receiveItem(ItemStack stack);

}
