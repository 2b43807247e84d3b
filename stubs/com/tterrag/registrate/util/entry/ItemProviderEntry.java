// Stand-in for Registrate's ItemProviderEntry: an entry whose object has an item form.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemProviderEntry<T extends ItemLike> extends RegistryEntry<T> {
	public ItemProviderEntry(ResourceLocation id) {
		super(id);
	}

	public ItemStack asStack() {
		return new ItemStack(get());
	}
}
