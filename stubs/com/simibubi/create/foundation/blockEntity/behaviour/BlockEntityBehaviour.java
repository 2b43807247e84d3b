// Stand-in for Create's BlockEntityBehaviour: a piece of logic attached to a SmartBlockEntity.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.nbt.CompoundTag;

public abstract class BlockEntityBehaviour {
	public final SmartBlockEntity blockEntity;

	public BlockEntityBehaviour(SmartBlockEntity be) {
		blockEntity = be;
	}

	public void initialize() {}

	public void tick() {}

	public void write(CompoundTag nbt, boolean clientPacket) {}

	public void read(CompoundTag nbt, boolean clientPacket) {}

	public void destroy() {}
}
