/*
 * Carries a fill volume and a block position, and on the client hands the volume to the block
 * entity at that position when it is a bulk storage block entity. The volume is written before the
 * position. The delegating buffer constructor reads them in the same order, because Java evaluates
 * constructor arguments left to right.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.packets;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.telsatix.moderntrainparts.multiloader.S2CPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BulkStorageFilledPacket implements S2CPacket {
    public final double volume;
    public final BlockPos pos;
    public BulkStorageFilledPacket(double volume, BlockPos pos) {
        this.volume = volume;
        this.pos = pos;
    }

    public BulkStorageFilledPacket(FriendlyByteBuf buffer) {
        this(buffer.readDouble(), buffer.m_130135_());
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.writeDouble(this.volume);
        buffer.m_130064_(pos);
    }


    @Override
    @OnlyIn(Dist.CLIENT)
    public void handle(Minecraft mc) {
        BlockEntity entity = mc.f_91073_.m_7702_(pos);
        if(entity instanceof BulkStorageBlockEntity be) be.setFilledpercent(volume);
    }
}
