// Stand-in for Minecraft's state definition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.*;

public final class StateDefinition {

	public static class Builder<O, S> {
		public final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();

		/**
		 * Picks a default value as each property is added, which Minecraft's builder does not;
		 * every property that is not boolean gets NORTH.
		 */
		public Builder<O, S> add(Property<?>... properties) {
			for (Property<?> property : properties)
				defaults.put(property, property instanceof BooleanProperty ? Boolean.TRUE : Direction.NORTH);
			return this;
		}
	}
}
