// Stand-in for Create's SpecialBlockStateGen: writes one blockstate variant per block state, with its model and rotations.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.providers.*;
import io.github.fabricators_of_create.porting_lib.models.generators.ModelFile;
import java.util.Comparator;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class SpecialBlockStateGen {
	protected abstract int getXRotation(BlockState state);

	protected abstract int getYRotation(BlockState state);

	public abstract <T extends Block> ModelFile getModel(DataGenContext<Block, T> ctx, RegistrateBlockstateProvider prov, BlockState state);

	public final <T extends Block> void generate(DataGenContext<Block, T> ctx, RegistrateBlockstateProvider prov) {
		for (BlockState state : ctx.getEntry().getStateDefinition().getPossibleStates()) {
			String key = state.getProperties().stream().sorted(Comparator.comparing(Property::getName))
					.map(p -> p.getName() + "=" + valueName(p, state)).collect(Collectors.joining(","));
			// Rotations pass through as returned, while Create wraps them into 0 to 359 with (r +
			// 360) % 360, so -90 there becomes 270.
			prov.variant(ctx.getId(), key, getModel(ctx, prov, state), getXRotation(state), getYRotation(state));
		}
	}

	private static <V extends Comparable<V>> String valueName(Property<V> property, BlockState state) {
		return property.getName(state.m_61143_(property));
	}
}
