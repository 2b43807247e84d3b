// Stand-in for Create's FakeTrackBlockEntity: the block entity of a fake track block.
package com.simibubi.create.content.trains.track;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class FakeTrackBlockEntity extends BlockEntity {
	public FakeTrackBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}
}
