package com.telsatix.moderntrainparts.content.wire;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Remembers the start (WireBlock position) of the wire this placeholder belongs to.
 */
public class WireBetweenBlockEntity extends SmartBlockEntity {
    private BlockPos wireStart;

    public WireBetweenBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    public void addBlockPos(BlockPos start) {
        wireStart = start;
        m_6596_();
    }

    public boolean isInitialized() {
        return wireStart != null;
    }

    /**
     * The remembered start, kept (another wire leaves it to its owner); without one, this block's
     * own position, where no wire starts.
     */
    public BlockPos pop() {
        return wireStart != null ? wireStart : m_58899_();
    }

    @Override
    protected void write(CompoundTag tag, boolean clientPacket) {
        if (wireStart != null)
            tag.m_128365_("WireStart", NbtUtils.m_129224_(wireStart));
        super.write(tag, clientPacket);
    }

    @Override
    protected void read(CompoundTag tag, boolean clientPacket) {
        wireStart = tag.m_128441_("WireStart") ? NbtUtils.m_129239_(tag.m_128469_("WireStart")) : null;
        super.read(tag, clientPacket);
    }
}
