// Stand-in for Minecraft's ClientPacketListener: the client's connection handler.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;

public class ClientPacketListener {
	private final Minecraft minecraft;
	private final Connection connection;

	public ClientPacketListener(Minecraft minecraft, Connection connection) {
		this.minecraft = minecraft;
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}
}
