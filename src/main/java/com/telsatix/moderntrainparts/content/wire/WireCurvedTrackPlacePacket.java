/*
 * Carries one block position from client to server. After checks, it runs
 * WireConnectorItem.useItem there with face UP and the track flag forced on.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.multiloader.C2SPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WireCurvedTrackPlacePacket implements C2SPacket {
    BlockPos pos;
    public WireCurvedTrackPlacePacket(BlockPos pos) {
        this.pos = pos;
    }

    public WireCurvedTrackPlacePacket(FriendlyByteBuf buffer) {
        this(buffer.m_130135_());
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130064_(pos);
    }

    @Override
    public void handle(ServerPlayer player) {
        Level level = player.m_9236_();
        // Ignored unless the position is loaded and closer than 8 blocks to the player, which
        // limits requests to blocks near the player.
        if (!level.m_46749_(pos) || !pos.m_123314_(player.m_20183_(), 8)) {
            return;
        }

        ItemStack item = player.m_21205_();
        // Acts only when the held item is a wire connector; with any other item the packet does
        // nothing.
        if (!(item.m_41720_() instanceof WireConnectorItem connector)) {
            return;
        }
        // Forcing onTrack to true makes getCorrectPos raise this point by the track height,
        // whatever block is found there.
        connector.useItem(player, level, pos, Direction.UP, true);
    }
}
