/*
 * Carries a material block state and a block position, and on the client updates the bulk storage
 * block entity at that position. The state goes first as NBT through NbtUtils and the position
 * second. This matches the left-to-right argument order of the delegating buffer constructor.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.packets;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.telsatix.moderntrainparts.multiloader.S2CPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BulkStorageMaterialPacket implements S2CPacket {
    public final BlockState material;
    public final BlockPos pos;
    public BulkStorageMaterialPacket(BlockState material, BlockPos pos) {
        this.material = material;
        this.pos = pos;
    }

    public BulkStorageMaterialPacket(FriendlyByteBuf buffer) {
        this(NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(),buffer.m_130260_()), buffer.m_130135_());
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130079_(NbtUtils.m_129202_(material));
        buffer.m_130064_(pos);
    }


    @Override
    @OnlyIn(Dist.CLIENT)
    public void handle(Minecraft mc) {
        BlockEntity entity = mc.f_91073_.m_7702_(pos);
        // Any other block entity at the position, or none at all, leaves the packet without
        // effect.
        if(entity instanceof BulkStorageBlockEntity be) {
            // lastMaterial only changes when the block isn't air, so it keeps the
            // latest other material while the current one may become air.
            if(material.m_60734_() != Blocks.f_50016_) {
                be.setLastMaterial(material);
            }
            // setLastMaterial runs before setMaterial, so once a non-air state arrives, both hold
            // the same new value.
            be.setMaterial(material);
        }
    }
}
