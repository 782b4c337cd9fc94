/*
 * A usable item that plays the eating animation and the generic eating sound and always finishes
 * use after 20 ticks, shorter than vanilla's usual 32-tick eating time. Whether eating has any
 * effect depends on the properties passed in.
 */
package com.fenrizo.createfisheryindustry.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

/**
 * 快吃食物物品，仅自定义使用时长为20 tick（1秒），实现快吃效果。
 */
public class FastEatFoodItem extends Item {

    // 快吃时长：20 tick = 1秒
    private static final int FAST_USE_DURATION = 20;

    public FastEatFoodItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return FAST_USE_DURATION;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public SoundEvent getEatingSound() {
        return SoundEvents.GENERIC_EAT;
    }
}
