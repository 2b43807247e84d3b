// Stand-in for Create's MountedStorageManager: the mounted storages of a contraption, by local position.
package com.simibubi.create.content.contraptions;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MountedStorageManager {
	protected final Map<BlockPos, MountedStorage> storage = new LinkedHashMap<>();
	protected Contraption.ContraptionInvWrapper inventory = new Contraption.ContraptionInvWrapper(java.util.List.of());

	public void addBlock(BlockPos localPos, BlockEntity be) {
		if (be != null && MountedStorage.canUseAsStorage(be))
			storage.put(localPos, new MountedStorage(be));
	}

	public void removeStorageFromWorld() {
		storage.values().forEach(MountedStorage::removeStorageFromWorld);
	}

	public void addStorageToWorld(BlockPos localPos, BlockEntity be) {
		MountedStorage mounted = storage.get(localPos);
		if (mounted != null && mounted.isValid())
			mounted.addStorageToWorld(be);
	}

	public void createHandlers() {
		inventory = new Contraption.ContraptionInvWrapper(storage.values().stream().filter(MountedStorage::isValid).map(MountedStorage::getItemHandler).toList());
	}

	public Contraption.ContraptionInvWrapper getItems() {
		return inventory;
	}

	// A player using a mounted storage block gets access to it: true when valid storage sits at localPos.
	public boolean handlePlayerStorageInteraction(Contraption contraption, Player player, BlockPos localPos) {
		MountedStorage mounted = storage.get(localPos);
		return mounted != null && mounted.isValid();
	}
}
