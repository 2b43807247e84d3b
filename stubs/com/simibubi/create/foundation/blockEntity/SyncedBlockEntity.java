// Stand-in for Create's SyncedBlockEntity: a block entity that syncs its client tag through update packets.
package com.simibubi.create.foundation.blockEntity;

import io.github.fabricators_of_create.porting_lib.block.CustomDataPacketHandlingBlockEntity;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SyncedBlockEntity extends BlockEntity implements CustomDataPacketHandlingBlockEntity {
	public SyncedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	/**
	 * No update packet is made here, and BlockEntity's default gives none, while Create's class
	 * returns one built from this tag.
	 */
	@Override
	public CompoundTag m_5995_() {
		return writeClient(new CompoundTag());
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
		CompoundTag tag = packet.m_131708_();
		readClient(tag == null ? new CompoundTag() : tag);
	}

	public abstract void readClient(CompoundTag tag);

	public abstract CompoundTag writeClient(CompoundTag tag);

	public void sendData() {
		if (f_58857_ != null && !f_58857_.f_46443_)
			f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 22);
	}

	public void notifyUpdate() {
		m_6596_();
		sendData();
	}

	public HolderGetter<Block> blockHolderGetter() {
		return f_58857_ != null ? f_58857_.m_246945_(Registries.f_256747_) : BuiltInRegistries.f_256975_.m_255303_();
	}
}
