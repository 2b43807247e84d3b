// Stand-in for Minecraft's BlockStateProperties: the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
	public static final DirectionProperty f_61374_ = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL::test);

	private BlockStateProperties() {
	}
}
