/*
 * Packs a fill volume with an int taken from a contraption entity, and on the client applies that
 * volume to every bulk storage block entity in that contraption. write and the buffer constructor
 * must both handle the int before the double, or each field would be read from the other's bytes.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.packets;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.telsatix.moderntrainparts.multiloader.S2CPacket;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BulkStorageContraptionFilledPacket implements S2CPacket {
    public final double volume;
    public final int entityId;
    public BulkStorageContraptionFilledPacket(AbstractContraptionEntity entity, double volume) {
        this.volume = volume;
        this.entityId = entity.m_19879_();
    }

    public BulkStorageContraptionFilledPacket(FriendlyByteBuf buffer) {
        this.entityId = buffer.readInt();
        this.volume = buffer.readDouble();
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeDouble(this.volume);
    }


    @Override
    @OnlyIn(Dist.CLIENT)
    public void handle(Minecraft mc) {
        Entity entity = mc.f_91073_.m_6815_(entityId);
        // A missing entity fails instanceof just like an entity of the wrong type, so a stale id
        // leaves everything unchanged.
        if (!(entity instanceof AbstractContraptionEntity ace))return;
        ace.getContraption().maybeInstancedBlockEntities.forEach(blockEntity -> {
            if(blockEntity instanceof BulkStorageBlockEntity be) be.setFilledpercent(volume);
        });
    }
}
