// Stand-in for Create's diving boots, the target of the mod's accessor mixin.
package com.simibubi.create.content.equipment.armor;

public class DivingBootsItem {
}
