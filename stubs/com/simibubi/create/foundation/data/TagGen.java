// Stand-in for Create's TagGen: builder transforms that add common block tags.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.builders.BlockBuilder;
import com.tterrag.registrate.util.nullness.NonNullUnaryOperator;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class TagGen {
	public static <T extends Block, P> NonNullUnaryOperator<BlockBuilder<T, P>> pickaxeOnly() {
		return b -> b.tag(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", "mineable/pickaxe")));
	}
}
