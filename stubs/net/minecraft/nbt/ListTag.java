// Stand-in for Minecraft's ListTag: a list of tags of one type.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * Only get, size and add are overridden, so set and remove throw UnsupportedOperationException
 * here, while the game's list tag supports both.
 */
public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	private byte type;

	@Override
	public byte getId() {
		return TAG_LIST;
	}

	public int getElementType() {
		return type;
	}

	@Override
	public Tag get(int i) {
		return list.get(i);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public void add(int i, Tag t) {
		check(t);
		list.add(i, t);
	}

	private void check(Tag t) {
		if (list.isEmpty())
			type = t.getId();
		else if (t.getId() != type)
			throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type);
	}

	public CompoundTag getCompound(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public ListTag copy() {
		ListTag c = new ListTag();
		for (Tag t : list)
			c.add(t.copy());
		return c;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? 0 : type);
		out.writeInt(list.size());
		for (Tag t : list)
			t.write(out);
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("[");
		for (int i = 0; i < list.size(); i++)
			b.append(i > 0 ? "," : "").append(list.get(i));
		return b.append(']').toString();
	}
}
