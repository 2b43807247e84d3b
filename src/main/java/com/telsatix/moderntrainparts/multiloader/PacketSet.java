package com.telsatix.moderntrainparts.multiloader;

import com.telsatix.moderntrainparts.multiloader.fabric.PacketSetImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * The packets of one channel, "id:main/version". Each packet goes out as its index within its
 * direction (one byte) followed by what its write() puts in, and is read back by the reader
 * declared with it. Both sides must declare the same packets in the same order.
 */
public class PacketSet {
    public final ResourceLocation channel;
    private final List<Function<FriendlyByteBuf, ? extends C2SPacket>> c2sReaders = new ArrayList<>();
    private final List<Function<FriendlyByteBuf, ? extends S2CPacket>> s2cReaders = new ArrayList<>();
    private final Map<Class<?>, Integer> indices = new HashMap<>();

    private PacketSet(String id, int version) {
        channel = new ResourceLocation(id, "main/" + version);
    }

    public static Builder builder(String id, int version) {
        return new Builder(new PacketSet(id, version));
    }

    /**
     * Client side: sends the packet to the server.
     */
    public void send(C2SPacket packet) {
        sendToServer(channel, encode(packet, packet::write));
    }

    /**
     * Server side: sends the packet to each selected player, encoded once per player.
     */
    public void sendTo(PlayerSelection selection, S2CPacket packet) {
        for (ServerPlayer player : selection.players)
            sendToPlayer(player, channel, encode(packet, packet::write));
    }

    private FriendlyByteBuf encode(Object packet, Consumer<FriendlyByteBuf> body) {
        Integer index = indices.get(packet.getClass());
        if (index == null)
            throw new IllegalArgumentException(packet.getClass().getName() + " is not a packet of " + channel);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(index);
        body.accept(buf);
        return buf;
    }

    public C2SPacket readC2S(FriendlyByteBuf buf) {
        return c2sReaders.get(buf.readUnsignedByte()).apply(buf);
    }

    public S2CPacket readS2C(FriendlyByteBuf buf) {
        return s2cReaders.get(buf.readUnsignedByte()).apply(buf);
    }

    /**
     * Common setup: lets the server receive this set's client packets.
     */
    public void registerC2SReceivers() {
        registerC2SReceivers(this);
    }

    /**
     * Client setup: lets the client receive this set's server packets.
     */
    public void registerS2CReceivers() {
        registerS2CReceivers(this);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerC2SReceivers(PacketSet set) {
        PacketSetImpl.registerC2SReceivers(set);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerS2CReceivers(PacketSet set) {
        PacketSetImpl.registerS2CReceivers(set);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void sendToServer(ResourceLocation channel, FriendlyByteBuf buf) {
        PacketSetImpl.sendToServer(channel, buf);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void sendToPlayer(ServerPlayer player, ResourceLocation channel, FriendlyByteBuf buf) {
        PacketSetImpl.sendToPlayer(player, channel, buf);
    }

    public static class Builder {
        private final PacketSet set;

        private Builder(PacketSet set) {
            this.set = set;
        }

        public <T extends C2SPacket> Builder c2s(Class<T> type, Function<FriendlyByteBuf, T> reader) {
            set.indices.put(type, set.c2sReaders.size());
            set.c2sReaders.add(reader);
            return this;
        }

        public <T extends S2CPacket> Builder s2c(Class<T> type, Function<FriendlyByteBuf, T> reader) {
            set.indices.put(type, set.s2cReaders.size());
            set.s2cReaders.add(reader);
            return this;
        }

        public PacketSet build() {
            return set;
        }
    }
}
