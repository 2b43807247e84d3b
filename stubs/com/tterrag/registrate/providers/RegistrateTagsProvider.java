// Stand-in for Registrate's RegistrateTagsProvider: the tags of one registry that a registrate fills.
package com.tterrag.registrate.providers;

import net.minecraft.core.Registry;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistrateTagsProvider<T> extends TagsProvider<T> implements RegistrateProvider {
	public RegistrateTagsProvider(ResourceKey<? extends Registry<T>> registryKey, String folder) {
		super(registryKey, folder);
	}

	public TagsProvider.TagAppender<T> addTag(TagKey<T> tag) {
		return m_206424_(tag);
	}
}
