package com.telsatix.moderntrainparts.multiloader;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A packet the server sends to clients.
 */
public interface S2CPacket {
    void write(FriendlyByteBuf buffer);

    /**
     * Runs on the client thread.
     */
    @OnlyIn(Dist.CLIENT)
    void handle(Minecraft mc);
}
