// Stand-in for Fabric API's ClientPlayNetworking: client-side channels, looped back in-process to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public final class ClientPlayNetworking {
	private static final Map<ResourceLocation, PlayChannelHandler> RECEIVERS = new HashMap<>();

	private ClientPlayNetworking() {
	}

	public static boolean registerGlobalReceiver(ResourceLocation channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	public static void send(ResourceLocation channel, FriendlyByteBuf buf) {
		ServerPlayNetworking.receive(channel, buf);
	}

	// Loopback entry: the client receives what the server sent.
	public static void receive(ResourceLocation channel, FriendlyByteBuf buf) {
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler == null) {
			throw new IllegalStateException("No client receiver for channel " + channel);
		}
		Minecraft client = Minecraft.m_91087_();
		// Runs the handler at once on the calling thread with a null response sender, where Fabric
		// calls it from the network thread with a real sender.
		handler.receive(client, client.getConnection(), ServerPlayNetworking.copy(buf), null);
	}

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(Minecraft client, ClientPacketListener handler, FriendlyByteBuf buf, PacketSender responseSender);
	}
}
