// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a block entity's update tag sent to clients.
package net.minecraft.network.protocol.game;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;

/**
 * This only holds fields, unlike Minecraft's, which is a Packet with buffer write and handle
 * methods.
 */
public class ClientboundBlockEntityDataPacket {
	private final BlockPos pos;
	private final BlockEntityType<?> type;
	private final CompoundTag tag;

	private ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {
		this.pos = pos;
		this.type = type;
		this.tag = tag.isEmpty() ? null : tag;
	}

	public static ClientboundBlockEntityDataPacket create(BlockEntity be, Function<BlockEntity, CompoundTag> getter) {
		return new ClientboundBlockEntityDataPacket(be.m_58899_(), be.getType(), getter.apply(be));
	}

	public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
		return create(be, BlockEntity::m_5995_);
	}

	public BlockPos getPos() {
		return pos;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public CompoundTag m_131708_() {
		return tag;
	}
}
