// Stand-in for Fabric API's PlayerLookup: the server players that see a block entity or entity (all players of its level).
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class PlayerLookup {
	private PlayerLookup() {
	}

	public static Collection<ServerPlayer> tracking(BlockEntity blockEntity) {
		return players(blockEntity.m_58904_());
	}

	public static Collection<ServerPlayer> tracking(Entity entity) {
		return players(entity.m_9236_());
	}

	private static Collection<ServerPlayer> players(Level level) {
		if (!(level instanceof ServerLevel serverLevel)) {
			throw new IllegalArgumentException("Only supported on server");
		}
		return List.copyOf(serverLevel.players());
	}
}
