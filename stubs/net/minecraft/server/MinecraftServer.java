// Stand-in for Minecraft's integrated server: one overworld, one player, and the client (Minecraft) it runs beside.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.ItemStack;

public class MinecraftServer {
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final Minecraft client;

	// Builds the whole game (the game dir holds nothing the stand-in writes): server level, client with its level, the ServerPlayer and its LocalPlayer.
	public MinecraftServer(Path gameDir) {
		Bootstrap.bootStrap();
		overworld = new ServerLevel(this);
		client = new Minecraft(this);
		ServerPlayer player = new ServerPlayer(overworld);
		playerList.getPlayers().add(player);
		overworld.addFreshEntity(player);
		LocalPlayer local = new LocalPlayer(client.f_91073_);
		client.f_91073_.putNonPlayerEntity(player.m_19879_(), local);
		client.f_91074_ = local;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	// Handlers run at once: everything happens on one thread.
	public void execute(Runnable task) {
		task.run();
	}

	// One server tick (level: block entity tickers, entities, then changes sent to the client), then one client tick.
	public void tickServer() {
		overworld.tick();
		overworld.broadcastChanges();
		syncClientPlayer();
		client.tick();
	}

	// Like the game's inventory sync: the LocalPlayer gets copies of the ServerPlayer's changed slots,
	// its selected slot and its abilities.
	private void syncClientPlayer() {
		LocalPlayer local = client.f_91074_;
		ServerPlayer player = playerList.getPlayers().get(0);
		for (int i = 0; i < player.getInventory().getContainerSize(); i++)
			if (!ItemStack.matches(local.getInventory().getItem(i), player.getInventory().getItem(i)))
				local.getInventory().setItem(i, player.getInventory().getItem(i).m_41777_());
		local.getInventory().selected = player.getInventory().selected;
		local.m_150110_().f_35937_ = player.m_150110_().f_35937_;
	}
}
