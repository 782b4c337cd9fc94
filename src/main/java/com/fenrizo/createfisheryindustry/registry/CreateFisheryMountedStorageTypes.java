/*
 * Registers the mesh trap's mounted item storage type through the shared Registrate instance,
 * binding the name mesh_trap to the MeshTrapMountedStorageType constructor.
 */
package com.fenrizo.createfisheryindustry.registry;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;
import com.fenrizo.createfisheryindustry.block.MeshTrap.MeshTrapMountedStorageType;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.neoforged.bus.api.IEventBus;

public class CreateFisheryMountedStorageTypes {

    public static final RegistryEntry<MountedItemStorageType<?>, MeshTrapMountedStorageType> MESH_TRAP =
            CreateFisheryMod.REGISTRATE.mountedItemStorage("mesh_trap", MeshTrapMountedStorageType::new)
                    .register();

    /**
     * Calling this initializes the class, which runs the MESH_TRAP registration in its static
     * initializer.
     */
    public static void register(IEventBus modBus) {
    }
}
