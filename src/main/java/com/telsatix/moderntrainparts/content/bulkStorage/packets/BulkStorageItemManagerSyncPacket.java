/*
 * Declares a clientboard packet that sends the whole bulk storage item manager state to the
 * client. The codec does all the work: encoding writes the static manager state, and decoding
 * reads it back into the manager straight away. Because of this the packet has no fields, and its
 * handler has nothing left to apply.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.packets;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageItemManager;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;

import net.createmod.catnip.net.base.BasePacketPayload;
import net.createmod.catnip.net.base.ClientboundPacketPayload;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class BulkStorageItemManagerSyncPacket implements ClientboundPacketPayload {
    /**
     * Encoding ignores the packet instance and writes whatever BulkStorageItemManager holds when
     * the packet is serialized.
     */
    public static final StreamCodec<FriendlyByteBuf, BulkStorageItemManagerSyncPacket> STREAM_CODEC = StreamCodec.of(
        (buffer, packet) -> BulkStorageItemManager.toBuffer(buffer),
        buffer -> {
            // The manager state is read and applied while decoding
            BulkStorageItemManager.fromBuffer(buffer);
            return new BulkStorageItemManagerSyncPacket();
        }
    );

    /**
     * State has already been applied in the decoder by the time this runs, so the body is empty.
     */
    @OnlyIn(Dist.CLIENT)
    public void handle(LocalPlayer plr) {

    }

    @Override
    public BasePacketPayload.PacketTypeProvider getTypeProvider() {
        // Links this payload to its registered packet type so the network layer can choose
        // STREAM_CODEC.
        return MTPPacketsInit.BULK_STORAGE_ITEM_MANAGER_SYNC;
    }
}
