/*
 * Carries a block state for the contents of a contraption's bulk storage, keyed by an int taken
 * from the entity, and on the client sets it as the material of each bulk storage block entity in
 * that contraption. The state travels as NBT. write puts the int first and then the state encoded
 * by NbtUtils. The buffer constructor reads the int first and then decodes the NBT against the
 * block registry.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.packets;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.telsatix.moderntrainparts.multiloader.S2CPacket;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BulkStorageContraptionMaterialPacket implements S2CPacket {
    public final BlockState material;
    public final int entityId;
    public BulkStorageContraptionMaterialPacket(AbstractContraptionEntity entity, BlockState material) {
        this.material = material;
        this.entityId = entity.m_19879_();
    }

    public BulkStorageContraptionMaterialPacket(FriendlyByteBuf buffer) {
        this.entityId = buffer.readInt();
        this.material = NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(), buffer.m_130260_());
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.m_130079_(NbtUtils.m_129202_(material));
    }


    @Override
    @OnlyIn(Dist.CLIENT)
    public void handle(Minecraft mc) {
        Entity entity = mc.f_91073_.m_6815_(entityId);
        if (!(entity instanceof AbstractContraptionEntity ace)) return;
        ace.getContraption().maybeInstancedBlockEntities.forEach(blockEntity -> {
            // Only setMaterial is called here, so unlike the positional material packet,
            // lastMaterial is never touched on contraption block entities.
            if(blockEntity instanceof BulkStorageBlockEntity be) be.setMaterial(material);
        });
    }
}
