// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf with the game's extra read/write helpers.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		writeLong(pos.asLong());
		return this;
	}

	public BlockPos m_130135_() {
		return BlockPos.of(readLong());
	}

	// A CompoundTag as binary NBT; null is written as a single TAG_END byte.
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		if (tag == null) {
			writeByte(0);
			return this;
		}
		try {
			NbtIo.write(tag, new ByteBufOutputStream(this));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundTag m_130260_() {
		int start = readerIndex();
		if (readByte() == 0)
			return null;
		readerIndex(start);
		try {
			return NbtIo.read(new ByteBufInputStream(this));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
