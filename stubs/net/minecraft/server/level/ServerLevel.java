// Stand-in for Minecraft's ServerLevel: the server world; block and entity changes are mirrored to the client level.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final Set<BlockPos> changed = new LinkedHashSet<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public List<ServerPlayer> players() {
		return server.getPlayerList().getPlayers().stream().filter(p -> p.m_9236_() == this).toList();
	}

	private ClientLevel client() {
		return Minecraft.m_91087_().f_91073_;
	}

	// Like the game's chunk holders, changed blocks reach the client at the end of the tick (broadcastChanges).
	@Override
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		changed.add(pos);
	}

	// Sends each changed block to the client level and, if there is a block entity, its update tag as a data packet.
	public void broadcastChanges() {
		ClientLevel client = client();
		for (BlockPos pos : List.copyOf(changed)) {
			client.m_7731_(pos, m_8055_(pos), 19);
			BlockEntity be = m_8055_(pos).m_155947_() ? m_7702_(pos) : null;
			if (be != null)
				client.handleBlockEntityData(ClientboundBlockEntityDataPacket.m_195640_(be));
		}
		changed.clear();
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		super.addFreshEntity(entity);
		Entity copy = entity.makeClientCopy(client());
		if (copy != null)
			client().putNonPlayerEntity(entity.m_19879_(), copy);
		return true;
	}

	@Override
	protected void onEntityRemoved(Entity entity) {
		client().removeEntity(entity.m_19879_(), Entity.RemovalReason.DISCARDED);
	}
}
