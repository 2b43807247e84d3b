// Stand-in for Minecraft's Items: the vanilla items the mod and tests use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.*;

public final class Items {
	/**
	 * A plain block item here; the game registers air as its own air item class.
	 */
	public static final Item AIR = block(Blocks.f_50016_);
	public static final Item STONE = block(Blocks.f_50069_);
	public static final Item DIRT = block(Blocks.DIRT);
	public static final Item IRON_BLOCK = block(Blocks.f_50075_);
	public static final Item STICK = Registry.register(BuiltInRegistries.f_257033_, "stick", new Item(new Item.Properties()));

	private static Item block(Block b) {
		return Registry.register(BuiltInRegistries.f_257033_, BuiltInRegistries.f_256975_.getKey(b), new BlockItem(b, new Item.Properties()));
	}
}
