package com.telsatix.moderntrainparts.content.pantograph;

import com.telsatix.moderntrainparts.init.MTPTagsInit;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the pantograph's arm: armHeight is the height of its contact head above the block's
 * bottom, in blocks. Raised, the head reaches up to the centre of the first block tagged
 * TRANSFERS_ELECTRICITY_TRAINS within REACH blocks above; lowered (or with no wire) it rests at
 * LOWERED. The arm moves there by at most SPEED per tick.
 */
public class PantographTileEntity extends SmartBlockEntity {
    public static final float LOWERED = 0.25f;
    public static final int REACH = 4;
    public static final float SPEED = 0.1f;

    private float armHeight = LOWERED;
    // Set by a player: the arm stays down even under a wire.
    private boolean lowered;

    public PantographTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    @Override
    public void tick() {
        super.tick();
        if (f_58857_ == null || f_58857_.f_46443_)
            return;
        float height = approach(armHeight, targetHeight(f_58857_, f_58858_, lowered));
        if (height != armHeight) {
            armHeight = height;
            notifyUpdate();
        }
    }

    /**
     * Where the head of a pantograph at pos should be. The search stops at the first solid block
     * that is not a wire.
     */
    public static float targetHeight(Level level, BlockPos pos, boolean lowered) {
        if (!lowered)
            for (int i = 1; i <= REACH; i++) {
                BlockState state = level.m_8055_(pos.m_6630_(i));
                if (state.m_204336_(MTPTagsInit.AllBlockTags.TRANSFERS_ELECTRICITY_TRAINS.tag))
                    return i + 0.5f;
                if (!state.m_247087_())
                    break;
            }
        return LOWERED;
    }

    public static float approach(float from, float to) {
        return from + Math.max(-SPEED, Math.min(SPEED, to - from));
    }

    public float getArmHeight() {
        return armHeight;
    }

    public void setArmHeight(float armHeight) {
        this.armHeight = armHeight;
    }

    public boolean isLowered() {
        return lowered;
    }

    public void toggleLowered() {
        lowered = !lowered;
        notifyUpdate();
    }

    @Override
    protected void write(CompoundTag tag, boolean clientPacket) {
        tag.m_128350_("ArmHeight", armHeight);
        tag.m_128379_("Lowered", lowered);
        super.write(tag, clientPacket);
    }

    @Override
    protected void read(CompoundTag tag, boolean clientPacket) {
        armHeight = tag.m_128441_("ArmHeight") ? tag.m_128457_("ArmHeight") : LOWERED;
        lowered = tag.m_128471_("Lowered");
        super.read(tag, clientPacket);
    }
}
