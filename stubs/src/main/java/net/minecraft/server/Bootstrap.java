// Stand-in for Minecraft's bootstrap.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public final class Bootstrap {
	private static boolean done;

	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		Object[] vanilla = {Fluids.EMPTY, Blocks.AIR, Items.AIR, EntityType.ITEM};
		// Registers a create item, which Minecraft's own bootstrap never does.
		Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("create", "experience_nugget"), new Item(new Item.Properties()));
	}
}
