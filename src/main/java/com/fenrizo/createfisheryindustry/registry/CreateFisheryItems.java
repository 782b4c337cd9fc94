/*
 * Declares the mod's items through REGISTRATE as static fields. Loading the class through the
 * empty register method queues them all. The two mussels share one food definition, and the worn
 * harpoon and harpoon gun are limited to stacks of one.
 */
package com.fenrizo.createfisheryindustry.registry;

import static com.fenrizo.createfisheryindustry.CreateFisheryMod.REGISTRATE;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;
import com.fenrizo.createfisheryindustry.item.CopperDivingLeggingsItem;
import com.fenrizo.createfisheryindustry.item.FastEatFoodItem;
import com.fenrizo.createfisheryindustry.item.PneumaticHarpoonGunItem;
import com.fenrizo.createfisheryindustry.item.PneumaticVacuumItem;
import com.fenrizo.createfisheryindustry.item.WornHarpoonItem;
import com.simibubi.create.AllArmorMaterials;
import com.tterrag.registrate.util.entry.ItemEntry;

import net.minecraft.world.food.FoodProperties;

public class CreateFisheryItems {

    /**
     * Limited to stacks of one.
     */
    public static final ItemEntry<WornHarpoonItem> WORN_HARPOON = REGISTRATE.item("worn_harpoon", WornHarpoonItem::new)
            .properties(p -> p.stacksTo(1))
            .register();

    /**
     * 2 nutrition with a 0.1 modifier, which gives 2 × 0.1 × 2 = 0.4 saturation.
     */
    private static final FoodProperties MUSSEL = new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build();

    public static final ItemEntry<FastEatFoodItem> RAW_BLUE_MUSSEL = REGISTRATE.item("raw_blue_mussel", FastEatFoodItem::new)
            .properties(p -> p.food(MUSSEL))
            .register();
    public static final ItemEntry<FastEatFoodItem> RAW_MEDITERRANEAN_MUSSEL = REGISTRATE.item("raw_mediterranean_mussel", FastEatFoodItem::new)
            .properties(p -> p.food(MUSSEL))
            .register();

    /**
     * One gun per stack.
     */
    public static final ItemEntry<PneumaticHarpoonGunItem> PNEUMATIC_HARPOON_GUN = REGISTRATE.item("pneumatic_harpoon_gun", PneumaticHarpoonGunItem::new)
            .properties(p -> p.stacksTo(1))
            .register();

    public static final ItemEntry<PneumaticVacuumItem> PNEUMATIC_VACUUM = REGISTRATE.item("pneumatic_vacuum", PneumaticVacuumItem::new)
            .register();
    /**
     * Built from Create's copper armour material and a mod resource named "copper_diving".
     */
    public static final ItemEntry<CopperDivingLeggingsItem> COPPER_DIVING_LEGGINGS = REGISTRATE.item("copper_diving_leggings",
                    p -> new CopperDivingLeggingsItem(AllArmorMaterials.COPPER, p, CreateFisheryMod.asResource("copper_diving")))
            .register();

    /**
     * Calling this loads the class, which queues every item above with REGISTRATE.
     */
    public static void register() {
    }
}
