/*
 * Holds the data for one wire anchor: its length, horizontal and vertical angles in radians, a
 * small random offset, and the far end stored relative to this block. createWire fills these
 * through the package setters and the end_position field after placing the anchor. write and read
 * carry all five values through NBT. On destroy, the entity walks the wire's straight line again
 * and removes the in-between blocks that name this anchor as their owner.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class WireBlockEntity extends SmartBlockEntity {

    float length = 1;
    float horizontal_orientation = 0;
    float vertical_orientation = 0;
    /**
     * Random value in [0, 0.01) drawn for each new instance; read overwrites it, so a saved value
     * wins once loaded.
     */
    double randomOffsety = Math.random() / 100;
    /**
     * Offset from this block to the far anchor (end minus start); destroy adds it back to this
     * block's own position.
     */
    BlockPos end_position = BlockPos.f_121853_;
    public WireBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * No Create behaviours are attached; the entity only stores and syncs its fields.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    void setLength(float Length) {
        length = Length;
    }

    void setHorizontalOrientation(float orientation) {
        horizontal_orientation = orientation;
    }

    void setVerticalOrientation(float orientation) {
        vertical_orientation = orientation;
    }

    float getLength() {
        return length;
    }

    float getHorizontalOrientation() {
        return horizontal_orientation;
    }

    float getVerticalOrientation() {
        return vertical_orientation;
    }


    @Override
    protected void write(CompoundTag tag, boolean clientPacket) {
        tag.m_128350_("Length", length);
        tag.m_128350_("HorizontalOrientation", horizontal_orientation);
        tag.m_128350_("VerticalOrientation", vertical_orientation);
        tag.m_128365_("EndPos", NbtUtils.m_129224_(end_position));
        tag.m_128347_("randomOffsety", randomOffsety);
        super.write(tag, clientPacket);
    }

    @Override
    protected void read(CompoundTag tag, boolean clientPacket) {
        length = tag.m_128457_("Length");
        horizontal_orientation = tag.m_128457_("HorizontalOrientation");
        vertical_orientation = tag.m_128457_("VerticalOrientation");
        end_position = NbtUtils.m_129239_(tag.m_128469_("EndPos"));
        randomOffsety = tag.m_128459_("randomOffsety");
        super.read(tag, clientPacket);
    }

    @Override
    public void destroy() {
        BlockPos end = (end_position.m_121955_(this.m_58899_()));
        BlockPos start = this.m_58899_();

        // Walk along the wire and remove the in-between blocks that belong to this wire
        int limit = 1000;
        // Samples about four points per block of length: a length of 5 gives a step of 0.05 and 20
        // samples. The cap of 1000 bounds the walk for very large lengths. A length of 0 makes the
        // step infinite, so only t = 0 is checked.
        for (double t = 0; t < 1.0 && limit-- > 0; t += (0.25 / length)) {
            // Coordinates are shifted by enlarge, interpolated and truncated with (int), the same
            // interpolation createWire uses when it places the in-between blocks.
            BlockPos pos = new BlockPos(
                    (int) Mth.m_14139_(t, WireConnectorItem.enlarge(start.m_123341_()), WireConnectorItem.enlarge(end.m_123341_())),
                    (int) Mth.m_14139_(t, WireConnectorItem.enlarge(start.m_123342_()), WireConnectorItem.enlarge(end.m_123342_())),
                    (int) Mth.m_14139_(t, WireConnectorItem.enlarge(start.m_123343_()), WireConnectorItem.enlarge(end.m_123343_()))
            );

            BlockState blockState = f_58857_.m_8055_(pos);
            if (WireBetweenBlock.isWireBetweenBlock(blockState)) {
                if (f_58857_.m_7702_(pos) instanceof WireBetweenBlockEntity wbe) {
                    // The block is destroyed only when pop() on its entity returns this anchor's
                    // position; the false argument suppresses drops.
                    if (wbe.pop().equals(this.m_58899_())) {
                        f_58857_.m_46961_(pos, false);
                    }
                }
            }
        }

        super.destroy();
    }
}
