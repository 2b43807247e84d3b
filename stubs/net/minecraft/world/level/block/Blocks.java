// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and tests use.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
	public static final Block f_50016_ = register("air", new Block(Properties.of().air().replaceable()));
	public static final Block f_50069_ = register("stone", new Block(Properties.of()));
	public static final Block f_50075_ = register("iron_block", new Block(Properties.of().m_60918_(SoundType.f_56743_)));
	// The thin metal block the wire blocks copy their settings from.
	public static final Block f_50149_ = register("iron_bars", new Block(Properties.of().m_60918_(SoundType.f_56743_)));
	public static final Block DIRT = register("dirt", new Block(Properties.of()));

	private static Block register(String id, Block block) {
		return Registry.register(BuiltInRegistries.f_256975_, id, block);
	}
}
