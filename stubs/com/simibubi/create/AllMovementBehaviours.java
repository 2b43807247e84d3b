// Stand-in for Create's AllMovementBehaviours: the movement behaviour registered per block.
package com.simibubi.create;

import com.simibubi.create.content.contraptions.behaviour.MovementBehaviour;
import com.tterrag.registrate.util.nullness.NonNullConsumer;
import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AllMovementBehaviours {
	private static final Map<Block, MovementBehaviour> BLOCK_BEHAVIOURS = new HashMap<>();

	/**
	 * Checks only the per-block map; Create also asks its global behaviour providers.
	 */
	public static MovementBehaviour getBehaviour(BlockState state) {
		return BLOCK_BEHAVIOURS.get(state.m_60734_());
	}

	public static <B extends Block> NonNullConsumer<? super B> movementBehaviour(MovementBehaviour behaviour) {
		return b -> BLOCK_BEHAVIOURS.put(b, behaviour);
	}
}
