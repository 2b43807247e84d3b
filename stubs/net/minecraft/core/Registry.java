// Stand-in for Minecraft's Registry: a two-way id<->value map with tags; BLOCK and ITEM fall back to "air".
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
	private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
		this.key = key;
		this.defaultKey = defaultKey;
	}

	public static <V, T extends V> T m_194579_(Registry<V> registry, ResourceKey<V> key, T value) {
		return registry.add(key.location(), value);
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.add(id, value);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
		return register(registry, new ResourceLocation(id), value);
	}

	private <U extends T> U add(ResourceLocation id, U value) {
		// Only duplicate ids are refused and there is no freezing, while the game's registries
		// also reject a duplicate value, and any new entry once frozen.
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration for " + id + " in " + key.location());
		byId.put(id, value);
		byValue.put(value, id);
		// Like Fabric's block-item tracking: a registered BlockItem becomes its block's item.
		if (value instanceof BlockItem bi)
			Item.BY_BLOCK.put(bi.m_40614_(), bi);
		return value;
	}

	public ResourceLocation getKey(T value) {
		ResourceLocation id = byValue.get(value);
		return id == null ? defaultKey : id;
	}

	public T get(ResourceLocation id) {
		T v = id == null ? null : byId.get(id);
		return v == null && defaultKey != null ? byId.get(defaultKey) : v;
	}

	public Optional<T> m_6612_(ResourceLocation id) {
		return Optional.ofNullable(byId.get(id));
	}

	public Set<ResourceLocation> keySet() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	@Override
	public Iterator<T> iterator() {
		return Collections.unmodifiableCollection(byId.values()).iterator();
	}

	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) {
		T v = byId.get(k.location());
		// Makes a new Reference on each call, unlike the game's registries, which return the one
		// Reference stored for each entry.
		return v == null ? Optional.empty() : Optional.of(new Holder.Reference<>(v));
	}

	public HolderLookup.RegistryLookup<T> m_255303_() {
		return new HolderLookup.RegistryLookup<>() {
			@Override
			public Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
				return getHolder(k);
			}
		};
	}

	// Stand-in tag storage: filled from the packs' tag files on each data reload.
	public void resetTags() {
		tags.clear();
	}

	public void addToTag(TagKey<T> tag, T value) {
		tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(value);
	}

	public boolean isInTag(TagKey<T> tag, T value) {
		Set<T> set = tags.get(tag);
		return set != null && set.contains(value);
	}

	@Override
	public String toString() {
		return "Registry[" + key.location() + "]";
	}
}
