/*
 * Gives this mod a static call into the `affects` method of Create's DivingBootsItem, which takes
 * a living entity and returns a boolean.
 */
package com.fenrizo.createfisheryindustry.mixin.accessor;

import com.simibubi.create.content.equipment.armor.DivingBootsItem;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accessor mixin to make DivingBootsItem's affects() method accessible
 */
@Mixin(DivingBootsItem.class)
public interface DivingBootsAccessor {
    
    @Invoker("affects")
    static boolean invokeAffects(LivingEntity entity) {
        // Mixin replaces this body when the accessor is applied, so the throw runs only if the
        // mixin is missing.
        throw new AssertionError();
    }
}
