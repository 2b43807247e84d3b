// Stand-in for Minecraft's BlockHitResult: the block and face a player clicked.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult {
	private final Direction direction;
	private final BlockPos blockPos;

	// The exact hit point and the inside flag are not kept: nothing reads them.
	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
		this.direction = direction;
		this.blockPos = blockPos;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	public Direction getDirection() {
		return direction;
	}
}
