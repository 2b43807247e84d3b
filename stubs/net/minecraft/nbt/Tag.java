// Stand-in for Minecraft's NBT Tag: a typed value that can copy itself and write its binary payload.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
	byte TAG_END = 0, TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6,
		TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_ANY_NUMERIC = 99;

	byte getId();

	Tag copy();

	void write(DataOutput out) throws IOException;

	default String getAsString() {
		return toString();
	}
}
