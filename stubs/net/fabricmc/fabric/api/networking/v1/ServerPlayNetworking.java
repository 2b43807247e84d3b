// Stand-in for Fabric API's ServerPlayNetworking: server-side channels, looped back in-process to the one client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayNetworking {
	private static final Map<ResourceLocation, PlayChannelHandler> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() {
	}

	public static boolean registerGlobalReceiver(ResourceLocation channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	// Sends to the player's client, which is this process's client.
	public static void send(ServerPlayer player, ResourceLocation channel, FriendlyByteBuf buf) {
		ClientPlayNetworking.receive(channel, buf);
	}

	// Loopback entry: the server receives what the client sent, as sent by the one server player.
	public static void receive(ResourceLocation channel, FriendlyByteBuf buf) {
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler == null) {
			throw new IllegalStateException("No server receiver for channel " + channel);
		}
		MinecraftServer server = Minecraft.m_91087_().m_91092_();
		ServerPlayer player = server.getPlayerList().getPlayers().get(0);
		handler.receive(server, player, player.connection, copy(buf), null);
	}

	// A fresh buffer over the written bytes, as the other side of a connection reads them.
	public static FriendlyByteBuf copy(FriendlyByteBuf buf) {
		byte[] bytes = new byte[buf.readableBytes()];
		buf.getBytes(buf.readerIndex(), bytes);
		return new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
	}

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(MinecraftServer server, ServerPlayer player, ServerGamePacketListenerImpl handler, FriendlyByteBuf buf, PacketSender responseSender);
	}
}
