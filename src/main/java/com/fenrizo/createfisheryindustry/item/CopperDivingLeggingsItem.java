/*
 * Leggings armour built on Create's BaseArmorItem. The constructor always supplies the leggings
 * armour type, so callers give only the material, the item properties and the texture location
 * that the base class receives. Public constants pair the legs slot with that type.
 */
package com.fenrizo.createfisheryindustry.item;

import com.simibubi.create.content.equipment.armor.BaseArmorItem;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

public class CopperDivingLeggingsItem extends BaseArmorItem {

    public static final EquipmentSlot SLOT = EquipmentSlot.LEGS;
    public static final ArmorItem.Type TYPE = ArmorItem.Type.LEGGINGS;

    public CopperDivingLeggingsItem(Holder<ArmorMaterial> material, Item.Properties properties, ResourceLocation textureLoc) {
        super(material, TYPE, properties, textureLoc);
    }
}
