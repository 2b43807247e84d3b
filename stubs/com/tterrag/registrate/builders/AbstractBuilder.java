// Stand-in for Registrate's AbstractBuilder: the common part of the builders (entry, callbacks, tags, lang, registration).
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.providers.loot.RegistrateBlockLootTables;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

@SuppressWarnings("unchecked")
public abstract class AbstractBuilder<R, T extends R, P, S extends AbstractBuilder<R, T, P, S>> {
	protected final AbstractRegistrate<?> owner;
	protected final P parent;
	protected final String name;
	protected final RegistryEntry<T> entry;
	private final ResourceKey<? extends Registry<R>> registryKey;
	private final List<NonNullConsumer<? super T>> callbacks = new ArrayList<>();
	private final List<TagKey<R>> tags = new ArrayList<>();
	// Display name: set by lang(...), else derived from the name when defaultLang is on.
	protected String lang;
	protected boolean defaultLang = true;

	protected AbstractBuilder(AbstractRegistrate<?> owner, P parent, String name, ResourceKey<? extends Registry<R>> registryKey,
							  Function<ResourceLocation, ? extends RegistryEntry<T>> entryFactory) {
		this.owner = owner;
		this.parent = parent;
		this.name = name;
		this.registryKey = registryKey;
		this.entry = entryFactory.apply(new ResourceLocation(owner.getModid(), name));
	}

	protected abstract T createEntry();

	protected abstract Registry<R> registry();

	// The description id lang entries are written under, or null for objects without a name.
	protected String langKey() {
		return null;
	}

	public RegistryEntry<T> getEntry() {
		return entry;
	}

	public ResourceKey<? extends Registry<R>> getRegistryKey() {
		return registryKey;
	}

	public String getName() {
		return name;
	}

	protected S self() {
		return (S) this;
	}

	public <X> X transform(NonNullFunction<S, X> func) {
		return func.apply(self());
	}

	public S onRegister(NonNullConsumer<? super T> callback) {
		callbacks.add(callback);
		return self();
	}

	@SafeVarargs
	public final S tag(TagKey<R>... tags) {
		this.tags.addAll(Arrays.asList(tags));
		return self();
	}

	public S lang(String name) {
		lang = name;
		return self();
	}

	public RegistryEntry<T> register() {
		owner.add(this);
		return entry;
	}

	public P build() {
		register();
		return parent;
	}

	// Creates the object, puts it in the game's registry and binds the entry to it.
	public void registerEntry() {
		T value = createEntry();
		Registry.m_194579_(registry(), ResourceKey.m_135785_(registryKey, entry.getId()), value);
		entry.bind(value);
	}

	public void runCallbacks() {
		callbacks.forEach(c -> c.accept(entry.get()));
	}

	public void addTags(Map<ResourceKey<?>, RegistrateTagsProvider<?>> providers) {
		RegistrateTagsProvider<R> prov = (RegistrateTagsProvider<R>) providers.get(registryKey);
		for (TagKey<R> tag : tags) prov.addTag(tag).m_255204_(ResourceKey.m_135785_(registryKey, entry.getId()));
	}

	public void generate(RegistrateBlockstateProvider blockstates, RegistrateItemModelProvider items, Map<String, String> langs,
						 RegistrateBlockLootTables loot) {
		String key = langKey();
		String value = lang != null ? lang : defaultLang ? toEnglishName(name) : null;
		if (key == null || value == null) return;
		String old = langs.put(key, value);
		// Equal values under one key pass here, while the language provider Registrate writes
		// through throws on any repeated key.
		if (old != null && !old.equals(value)) throw new IllegalStateException("Duplicate translation key " + key + ": " + old + " / " + value);
	}

	public static String toEnglishName(String name) {
		StringBuilder b = new StringBuilder();
		// Registrate's toEnglishName lowercases the name first, so "ABC_def" gives "Abc Def" there
		// but "ABC Def" here.
		for (String w : name.split("_")) {
			if (w.isEmpty()) continue;
			if (b.length() > 0) b.append(' ');
			b.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
		}
		return b.toString();
	}
}
