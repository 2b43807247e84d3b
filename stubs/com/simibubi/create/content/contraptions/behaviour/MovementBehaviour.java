// Stand-in for Create's MovementBehaviour: what a block does while it rides on a contraption.
package com.simibubi.create.content.contraptions.behaviour;

import com.jozufozu.flywheel.core.virtual.VirtualRenderWorld;
import com.simibubi.create.content.contraptions.render.ContraptionMatrices;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;

public interface MovementBehaviour {
	default boolean isActive(MovementContext context) {
		return !context.disabled;
	}

	default void tick(MovementContext context) {}

	default void startMoving(MovementContext context) {}

	default void visitNewPosition(MovementContext context, BlockPos pos) {}

	default void stopMoving(MovementContext context) {}

	// Whether the block entity's own renderer draws it on the contraption.
	default boolean renderAsNormalBlockEntity() {
		return false;
	}

	default void renderInContraption(MovementContext context, VirtualRenderWorld renderWorld, ContraptionMatrices matrices, MultiBufferSource buffer) {}
}
