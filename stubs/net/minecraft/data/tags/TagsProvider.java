// Stand-in for Minecraft's TagsProvider: the tags of one registry being built for a data pack.
package net.minecraft.data.tags;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> {
	public final ResourceKey<? extends Registry<T>> registryKey;
	public final String folder;
	public final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();

	protected TagsProvider(ResourceKey<? extends Registry<T>> registryKey, String folder) {
		this.registryKey = registryKey;
		this.folder = folder;
	}

	protected TagAppender<T> m_206424_(TagKey<T> tag) {
		return builders.computeIfAbsent(tag, t -> new TagAppender<>());
	}

	public static class TagAppender<T> {
		// Element ids in order, without duplicates.
		public final List<ResourceLocation> values = new ArrayList<>();

		public TagAppender<T> m_255204_(ResourceKey<T> key) {
			// Drops a repeated id, unlike the game's tag builder, which keeps every added entry.
			if (!values.contains(key.location())) values.add(key.location());
			return this;
		}

		public JsonObject toJson() {
			JsonArray a = new JsonArray();
			values.forEach(v -> a.add(v.toString()));
			JsonObject o = new JsonObject();
			o.add("values", a);
			return o;
		}
	}
}
