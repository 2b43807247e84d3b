package com.telsatix.moderntrainparts.multiloader;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

/**
 * A packet a client sends to the server. Its set reads it back with the reader it was declared with.
 */
public interface C2SPacket {
    void write(FriendlyByteBuf buffer);

    /**
     * Runs on the server thread, for the player who sent it.
     */
    void handle(ServerPlayer player);
}
