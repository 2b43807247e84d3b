package com.telsatix.moderntrainparts.content.pantograph;

import com.simibubi.create.content.contraptions.behaviour.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * On a contraption the arm follows the wire above the pantograph's world position, and goes down
 * when a player lowered it ("Lowered" in the carried block entity data) or contraption controls
 * switch it off. Each side moves the arm in its own copy of the carried data (kept when placed
 * back), and the client copies it to the contraption's block entity for its renderer.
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
        float height = PantographTileEntity.approach(data.m_128441_("ArmHeight") ? data.m_128457_("ArmHeight") : PantographTileEntity.LOWERED,
                PantographTileEntity.targetHeight(context.world, pos, down));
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
