// Stand-in for Create's MovingInteractionBehaviour: what a block does when a player uses it on a contraption.
package com.simibubi.create.content.contraptions.behaviour;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public abstract class MovingInteractionBehaviour {
	// Returns whether the interaction was handled.
	public abstract boolean handlePlayerInteraction(Player player, InteractionHand activeHand, BlockPos localPos, AbstractContraptionEntity contraptionEntity);
}
