package com.telsatix.moderntrainparts.content.pantograph;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.behaviour.MovingInteractionBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

/**
 * Clicking a pantograph on a contraption lowers or raises it: it flips "Lowered" in the block data
 * the contraption carries for it, which its movement behaviour reads.
 */
public class PantographInteractionBehaviour extends MovingInteractionBehaviour {
    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand activeHand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        CompoundTag data = contraptionEntity.getContraption().getBlocks().get(localPos).f_74677_;
        if (data == null)
            return false;
        data.m_128379_("Lowered", !data.m_128471_("Lowered"));
        return true;
    }
}
