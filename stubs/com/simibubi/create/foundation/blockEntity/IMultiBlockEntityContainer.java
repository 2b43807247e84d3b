// Stand-in for Create's IMultiBlockEntityContainer: a block entity that is one part of a cuboid multiblock.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public interface IMultiBlockEntityContainer {
	BlockPos getController();

	<T extends BlockEntity & IMultiBlockEntityContainer> T getControllerBE();

	boolean isController();

	void setController(BlockPos pos);

	void removeController(boolean keepContents);

	BlockPos getLastKnownPos();

	void preventConnectivityUpdate();

	void notifyMultiUpdated();

	Direction.Axis getMainConnectionAxis();

	// The axis of the block's horizontal facing; Y when it has none.
	default Direction.Axis getMainAxisOf(BlockEntity be) {
		var state = be.m_58900_();
		return state.hasProperty(BlockStateProperties.f_61374_) ? state.m_61143_(BlockStateProperties.f_61374_).m_122434_() : Direction.Axis.Y;
	}

	int getMaxLength(Direction.Axis longAxis, int width);

	int getMaxWidth();

	int getHeight();

	void setHeight(int height);

	int getWidth();

	void setWidth(int width);

	interface Inventory extends IMultiBlockEntityContainer {
		default boolean hasInventory() {
			return false;
		}
	}
}
