/*
 * Binds a PacketSet's channel to Fabric networking. Each receiver decodes the buffer into a packet
 * at once, then hands the packet's handle call to the server or client executor, so it runs on the
 * game thread. The send methods pass an already written buffer straight to Fabric's send call for
 * the given channel.
 */
package com.telsatix.moderntrainparts.multiloader.fabric;

import com.telsatix.moderntrainparts.multiloader.C2SPacket;
import com.telsatix.moderntrainparts.multiloader.PacketSet;
import com.telsatix.moderntrainparts.multiloader.S2CPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Fabric side of PacketSet. Packets are read on the network thread, since the buffer is released
 * after the receiver returns, and handled on the game thread.
 */
public class PacketSetImpl {
    public static void registerC2SReceivers(PacketSet set) {
        ServerPlayNetworking.registerGlobalReceiver(set.channel, (server, player, handler, buf, responseSender) -> {
            // The deferred task captures only the decoded packet, not buf, so nothing reads the
            // buffer after this lambda returns.
            C2SPacket packet = set.readC2S(buf);
            server.execute(() -> packet.handle(player));
        });
    }

    /**
     * Fabric keeps this method on the client side only, so a dedicated server never reaches
     * ClientPlayNetworking through it.
     */
    @Environment(EnvType.CLIENT)
    public static void registerS2CReceivers(PacketSet set) {
        ClientPlayNetworking.registerGlobalReceiver(set.channel, (client, handler, buf, responseSender) -> {
            S2CPacket packet = set.readS2C(buf);
            client.execute(() -> packet.handle(client));
        });
    }

    @Environment(EnvType.CLIENT)
    public static void sendToServer(ResourceLocation channel, FriendlyByteBuf buf) {
        ClientPlayNetworking.send(channel, buf);
    }

    /**
     * buf must already hold the packet's written bytes; nothing is added here.
     */
    public static void sendToPlayer(ServerPlayer player, ResourceLocation channel, FriendlyByteBuf buf) {
        ServerPlayNetworking.send(player, channel, buf);
    }
}
