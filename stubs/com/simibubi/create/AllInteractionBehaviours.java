// Stand-in for Create's AllInteractionBehaviours: the player-interaction behaviour of a block on a contraption.
package com.simibubi.create;

import com.simibubi.create.content.contraptions.behaviour.MovingInteractionBehaviour;
import com.tterrag.registrate.util.nullness.NonNullConsumer;
import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AllInteractionBehaviours {
	private static final Map<Block, MovingInteractionBehaviour> BLOCK_BEHAVIOURS = new HashMap<>();

	/**
	 * Checks only the per-block map; Create also asks its registered global behaviour providers.
	 */
	public static MovingInteractionBehaviour getBehaviour(BlockState state) {
		return BLOCK_BEHAVIOURS.get(state.m_60734_());
	}

	public static <B extends Block> NonNullConsumer<? super B> interactionBehaviour(MovingInteractionBehaviour behaviour) {
		return b -> BLOCK_BEHAVIOURS.put(b, behaviour);
	}
}
