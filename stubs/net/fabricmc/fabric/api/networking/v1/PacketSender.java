// Stand-in for Fabric API's PacketSender: sends a packet back the way a received one came.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface PacketSender {
	void sendPacket(ResourceLocation channel, FriendlyByteBuf buf);
}
