// Stand-in for Create's rotating-block interface.
package com.simibubi.create.content.kinetics.base;

public interface IRotate {
	enum StressImpact {
		;
		public static boolean enabled = true;
		public static boolean isEnabled() { return enabled; }
	}
}
