// Stand-in for Create's FakeTrackBlock: the invisible block placed along curved tracks.
package com.simibubi.create.content.trains.track;

import net.minecraft.world.level.block.Block;

public class FakeTrackBlock extends Block {
	public FakeTrackBlock(Properties properties) {
		super(properties);
	}
}
