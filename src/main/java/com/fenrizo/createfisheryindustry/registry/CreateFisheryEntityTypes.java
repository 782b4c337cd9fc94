/*
 * Registers the tethered harpoon entity type in the MISC category with a 0.5 × 0.5 box; calling
 * register loads the class so the entry is queued.
 */
package com.fenrizo.createfisheryindustry.registry;

import static com.fenrizo.createfisheryindustry.CreateFisheryMod.REGISTRATE;

import com.fenrizo.createfisheryindustry.entity.TetheredHarpoonEntity;
import com.tterrag.registrate.util.entry.EntityEntry;

import net.minecraft.world.entity.MobCategory;

public class CreateFisheryEntityTypes {

    /**
     * The type-only constructor is used for every entity the type creates, including loaded ones,
     * which therefore start without an owner.
     */
    public static final EntityEntry<TetheredHarpoonEntity> TETHERED_HARPOON = REGISTRATE
            .<TetheredHarpoonEntity>entity("tethered_harpoon", TetheredHarpoonEntity::new, MobCategory.MISC)
            .properties(b -> b.sized(0.5F, 0.5F))
            .register();

    /** Loads the class, which queues the entity type with REGISTRATE. */
    public static void register() {
    }
}
