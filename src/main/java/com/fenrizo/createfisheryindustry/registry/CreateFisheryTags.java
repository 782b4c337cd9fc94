/*
 * Holds block tag keys in the createfisheryindustry namespace, grouped under a nested Blocks
 * class.
 */
package com.fenrizo.createfisheryindustry.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class CreateFisheryTags {

    public static class Blocks {
        public static final TagKey<Block> TRAP_EXPORT_BLACKLIST = tag("trap_export_blacklist");

        /**
         * Only builds the key; which blocks belong to the tag comes from tag data files.
         */
        private static TagKey<Block> tag(String name) {
            return TagKey.create(Registries.BLOCK,
                    ResourceLocation.fromNamespaceAndPath("createfisheryindustry", name));
        }
    }
}
