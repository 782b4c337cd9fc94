/*
 * Declares keys for two enchantments in the createfisheryindustry namespace and reads their levels
 * from item stacks. Both public getters go through one private lookup that resolves the key via
 * the given RegistryAccess, since enchantments live in a data-driven registry rather than as
 * static objects.
 */
package com.fenrizo.createfisheryindustry.registry;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class CreateFisheryEnchantments {

    public static final ResourceKey<Enchantment> EXECUTION = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("createfisheryindustry", "execution"));
    public static final ResourceKey<Enchantment> BARBED = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("createfisheryindustry", "barbed"));

    public static int getExecutionLevel(ItemStack stack, RegistryAccess registryAccess) {
        return getEnchantmentLevel(stack, registryAccess, EXECUTION);
    }

    public static int getBarbedLevel(ItemStack stack, RegistryAccess registryAccess) {
        return getEnchantmentLevel(stack, registryAccess, BARBED);
    }

    private static int getEnchantmentLevel(ItemStack stack, RegistryAccess registryAccess,
                                           ResourceKey<Enchantment> enchantmentKey) {
        // An empty stack returns level 0 before any registry lookup happens.
        if (stack.isEmpty()) {
            return 0;
        }

        // lookupOrThrow fails if the access holds no enchantment registry; get returns an empty
        // Optional when nothing is registered under the key.
        Optional<Holder.Reference<Enchantment>> enchantmentHolder =
                registryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(enchantmentKey);

        // A missing enchantment also yields 0, the same result as a stack without it, so callers
        // can read 0 as no effect.
        return enchantmentHolder.map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, stack)).orElse(0);
    }
}
