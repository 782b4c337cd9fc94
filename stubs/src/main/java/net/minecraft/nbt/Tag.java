// Stand-in for Minecraft's NBT tag.
package net.minecraft.nbt;

public interface Tag {
	int TAG_BYTE = 1;
	int TAG_INT = 3;
	int TAG_DOUBLE = 6;
	int TAG_STRING = 8;
	int TAG_LIST = 9;
	int TAG_COMPOUND = 10;
	int TAG_ANY_NUMERIC = 99;
	Tag copy();
}
