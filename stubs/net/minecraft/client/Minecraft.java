// Stand-in for Minecraft's client: the client level and player, the particle engine and block renderer.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static Minecraft instance;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public final ParticleEngine f_91061_ = new ParticleEngine();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final MinecraftServer singleplayerServer;
	private final ClientPacketListener connection = new ClientPacketListener();

	public Minecraft(MinecraftServer server) {
		instance = this;
		singleplayerServer = server;
		f_91073_ = new ClientLevel();
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public MinecraftServer m_91092_() {
		return singleplayerServer;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public BlockRenderDispatcher m_91289_() {
		return blockRenderer;
	}

	// Handlers run at once: everything happens on one thread.
	public void execute(Runnable task) {
		task.run();
	}

	// Fires START_CLIENT_TICK, then ticks the client level.
	public void tick() {
		ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
		f_91073_.tick();
	}
}
