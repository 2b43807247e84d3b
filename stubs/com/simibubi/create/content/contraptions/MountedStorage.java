// Stand-in for Create's MountedStorage: the item storage a block entity carries while on a contraption.
package com.simibubi.create.content.contraptions;

import io.github.fabricators_of_create.porting_lib.transfer.item.ItemStackHandler;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MountedStorage {
	ItemStackHandler handler;
	boolean noFuel;
	boolean valid;
	private BlockEntity blockEntity;

	// No block entity type is mounted by default (mods hook this).
	public static boolean canUseAsStorage(BlockEntity be) {
		return false;
	}

	public MountedStorage(BlockEntity be) {
		blockEntity = be;
		handler = new ItemStackHandler();
	}

	// Takes the block entity's items into this storage (nothing for unknown types).
	public void removeStorageFromWorld() {}

	// Puts this storage's items back into the placed block entity (nothing for unknown types).
	public void addStorageToWorld(BlockEntity be) {}

	public ItemStackHandler getItemHandler() {
		return handler;
	}

	public boolean isValid() {
		return valid;
	}
}
