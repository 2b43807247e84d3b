// Stand-in for Minecraft's BlockEntityType: a block entity factory (the valid blocks are not checked).
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	private final BlockEntitySupplier<? extends T> factory;

	/**
	 * The data-fixer type is dropped as well; Minecraft's BlockEntityType keeps it.
	 */
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Object dataType) {
		this.factory = factory;
	}

	public T m_155264_(BlockPos pos, BlockState state) {
		return factory.create(pos, state);
	}

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}
}
