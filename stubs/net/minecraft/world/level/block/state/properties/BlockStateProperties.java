// Stand-in for Minecraft's BlockStateProperties: the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public final class BlockStateProperties {
	// The game's horizontal order: north, east, south, west.
	public static final DirectionProperty f_61374_ = new DirectionProperty("facing", List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
}
