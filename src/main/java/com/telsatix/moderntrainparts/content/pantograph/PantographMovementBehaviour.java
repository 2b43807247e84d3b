package com.telsatix.moderntrainparts.content.pantograph;

import com.simibubi.create.content.contraptions.behaviour.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * On a contraption the arm follows the wire above the pantograph's world position, and goes down
 * when a player lowered it ("Lowered" in the carried block entity data) or contraption controls
 * switch it off. Each side moves its own arm (context.data); the height is copied to the carried
 * data (kept when placed back) and to the contraption's client block entity for its renderer.
 */
public class PantographMovementBehaviour implements MovementBehaviour {
    @Override
    public boolean isActive(MovementContext context) {
        // Keeps ticking while switched off, so that the arm comes down.
        return true;
    }

    @Override
    public void tick(MovementContext context) {
        if (context.position == null)
            return;
        CompoundTag data = context.blockEntityData;
        BlockPos pos = new BlockPos((int) Math.floor(context.position.f_82479_), (int) Math.floor(context.position.f_82480_), (int) Math.floor(context.position.f_82481_));
        boolean down = !MovementBehaviour.super.isActive(context) || data.m_128471_("Lowered");
        CompoundTag from = context.data.m_128441_("ArmHeight") ? context.data : data;
        float height = PantographTileEntity.approach(from.m_128441_("ArmHeight") ? from.m_128457_("ArmHeight") : PantographTileEntity.LOWERED,
                PantographTileEntity.targetHeight(context.world, pos, down));
        context.data.m_128350_("ArmHeight", height);
        data.m_128350_("ArmHeight", height);
        for (BlockEntity be : context.contraption.maybeInstancedBlockEntities)
            if (be instanceof PantographTileEntity pantograph && context.localPos.equals(pantograph.m_58899_()))
                pantograph.setArmHeight(height);
    }

    @Override
    public boolean renderAsNormalBlockEntity() {
        return true;
    }
}
