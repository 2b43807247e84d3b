// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's server-side connection handler.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final Connection connection;
	public final ServerPlayer player;
	private final MinecraftServer server;

	public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
		this.server = server;
		this.connection = connection;
		this.player = player;
	}
}
