/*
 * Wraps harpoon pouch contents as an item tooltip component so tooltip rendering can show them.
 */
package com.fenrizo.createfisheryindustry.item;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record HarpoonPouchTooltip(HarpoonPouchContents contents) implements TooltipComponent {}
