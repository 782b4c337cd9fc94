// Stand-in for NeoForge's three-valued flag.
package net.neoforged.neoforge.common.util;

public enum TriState {
	TRUE, DEFAULT, FALSE;
	public boolean isTrue() { return this == TRUE; }
	public boolean isDefault() { return this == DEFAULT; }
}
