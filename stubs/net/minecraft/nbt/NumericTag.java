// Stand-in for Minecraft's numeric NBT tags (byte, int, float, double: the ones the game code writes) in one class.
package net.minecraft.nbt;

import java.io.*;

public final class NumericTag implements Tag {
	private final byte id;
	private final Number value;

	NumericTag(byte id, Number value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public byte getId() {
		return id;
	}

	@Override
	public Tag copy() {
		return this;
	}

	/**
	 * Float and double values truncate here, so -1.5 gives -1, while the game's float and double
	 * tags floor it to -2.
	 */
	public int getAsInt() {
		return value.intValue();
	}

	public byte getAsByte() {
		return value.byteValue();
	}

	public float getAsFloat() {
		return value.floatValue();
	}

	public double getAsDouble() {
		return value.doubleValue();
	}

	@Override
	public void write(DataOutput out) throws IOException {
		switch (id) {
			case TAG_BYTE -> out.writeByte(value.byteValue());
			case TAG_INT -> out.writeInt(value.intValue());
			case TAG_FLOAT -> out.writeFloat(value.floatValue());
			default -> out.writeDouble(value.doubleValue());
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.id == id && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode() * 31 + id;
	}

	@Override
	public String toString() {
		return switch (id) {
			case TAG_BYTE -> value + "b";
			case TAG_FLOAT -> value + "f";
			case TAG_DOUBLE -> value + "d";
			default -> value.toString();
		};
	}
}
