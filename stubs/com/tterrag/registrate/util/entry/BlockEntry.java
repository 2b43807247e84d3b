// Stand-in for Registrate's BlockEntry: the handle of a registered block.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntry<T extends Block> extends ItemProviderEntry<T> {
	public BlockEntry(ResourceLocation id) {
		super(id);
	}

	public BlockState getDefaultState() {
		return get().m_49966_();
	}

	public boolean has(BlockState state) {
		return state.m_60713_(get());
	}
}
