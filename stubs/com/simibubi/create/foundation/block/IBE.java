// Stand-in for Create's IBE: a block whose block entity type, ticker and lookups come from one place.
package com.simibubi.create.foundation.block;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public interface IBE<T extends BlockEntity> extends EntityBlock {
	Class<T> getBlockEntityClass();

	BlockEntityType<? extends T> getBlockEntityType();

	@Override
	default BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return getBlockEntityType().m_155264_(pos, state);
	}

	@Override
	default <S extends BlockEntity> BlockEntityTicker<S> m_142354_(Level level, BlockState state, BlockEntityType<S> type) {
		if (!SmartBlockEntity.class.isAssignableFrom(getBlockEntityClass()))
			return null;
		return (l, pos, s, be) -> ((SmartBlockEntity) be).tick();
	}

	default Optional<T> getBlockEntityOptional(BlockGetter world, BlockPos pos) {
		return Optional.ofNullable(world.m_7702_(pos)).filter(getBlockEntityClass()::isInstance).map(getBlockEntityClass()::cast);
	}

	default void withBlockEntityDo(BlockGetter world, BlockPos pos, Consumer<T> action) {
		getBlockEntityOptional(world, pos).ifPresent(action);
	}

	// Call from Block.onRemove: when the block changed, destroys and removes its block entity.
	static void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
		if (!state.m_155947_())
			return;
		if (state.m_60713_(newState.m_60734_()) && newState.m_155947_())
			return;
		if (level.m_7702_(pos) instanceof SmartBlockEntity sbe)
			sbe.destroy();
		level.m_46747_(pos);
	}
}
