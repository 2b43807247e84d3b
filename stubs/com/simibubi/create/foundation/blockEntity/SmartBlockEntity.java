// Stand-in for Create's SmartBlockEntity: ticking, behaviour-holding block entity with save/client-sync hooks.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends SyncedBlockEntity {
	private boolean virtualMode;

	public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		// The list is dropped here, while Create keeps these behaviours and ticks, saves and
		// destroys them with the block entity.
		addBehaviours(new ArrayList<>());
	}

	public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);

	/**
	 * Empty in this stub; Create's tick first initializes the block entity once, then runs its
	 * lazy tick and ticks its behaviours.
	 */
	public void tick() {
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		write(tag, false);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		read(tag, false);
	}

	@Override
	public void readClient(CompoundTag tag) {
		read(tag, true);
	}

	@Override
	public CompoundTag writeClient(CompoundTag tag) {
		write(tag, true);
		return tag;
	}

	protected void write(CompoundTag tag, boolean clientPacket) {
	}

	protected void read(CompoundTag tag, boolean clientPacket) {
	}

	// Called when the block is removed (IBE.onRemove).
	public void destroy() {
	}

	public void markVirtual() {
		virtualMode = true;
	}

	public boolean isVirtual() {
		return virtualMode;
	}
}
