// Stand-in for Registrate's ItemEntry: the handle of a registered item.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemEntry<T extends Item> extends ItemProviderEntry<T> {
	public ItemEntry(ResourceLocation id) {
		super(id);
	}
}
