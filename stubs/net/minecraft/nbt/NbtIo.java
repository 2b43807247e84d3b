// Stand-in for Minecraft's NbtIo: reads and writes a CompoundTag in the binary NBT layout.
package net.minecraft.nbt;

import java.io.*;

public final class NbtIo {
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(Tag.TAG_COMPOUND);
		out.writeUTF("");
		tag.write(out);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		byte id = in.readByte();
		if (id != Tag.TAG_COMPOUND)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) readPayload(id, in, 0);
	}

	private static Tag readPayload(byte id, DataInput in, int depth) throws IOException {
		if (depth > 512)
			throw new IOException("Tried to read NBT tag with too high complexity");
		switch (id) {
			case Tag.TAG_BYTE: return new NumericTag(id, in.readByte());
			case Tag.TAG_INT: return new NumericTag(id, in.readInt());
			case Tag.TAG_FLOAT: return new NumericTag(id, in.readFloat());
			case Tag.TAG_DOUBLE: return new NumericTag(id, in.readDouble());
			case Tag.TAG_STRING: return StringTag.valueOf(in.readUTF());
			case Tag.TAG_LIST: {
				byte type = in.readByte();
				int n = in.readInt();
				ListTag l = new ListTag();
				for (int i = 0; i < n; i++)
					l.add(readPayload(type, in, depth + 1));
				return l;
			}
			case Tag.TAG_COMPOUND: {
				CompoundTag c = new CompoundTag();
				for (byte t; (t = in.readByte()) != Tag.TAG_END; ) {
					String key = in.readUTF();
					c.m_128365_(key, readPayload(t, in, depth + 1));
				}
				return c;
			}
			// Short, long and array tags are refused here, though the game's reader loads them.
			default: throw new IOException("Unsupported NBT tag type " + id);
		}
	}
}
