// Stand-in for Registrate's ProviderType: names a kind of data provider for addDataGenerator.
package com.tterrag.registrate.providers;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ProviderType<T extends RegistrateProvider> {
	public static final ProviderType<RegistrateTagsProvider<Block>> BLOCK_TAGS = new ProviderType<>();
	public static final ProviderType<RegistrateTagsProvider<Item>> ITEM_TAGS = new ProviderType<>();

	private ProviderType() {
	}
}
