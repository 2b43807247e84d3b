// Stand-in for Registrate's AbstractRegistrate: collects a mod's builders, registers their objects into the game and writes their data files.
package com.tterrag.registrate;

import com.google.gson.*;
import com.tterrag.registrate.builders.*;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.providers.loot.RegistrateBlockLootTables;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.*;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class AbstractRegistrate<S extends AbstractRegistrate<S>> {
	private static final List<AbstractRegistrate<?>> ALL = new ArrayList<>();
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

	private final String modid;
	private final List<AbstractBuilder<?, ?, ?, ?>> builders = new ArrayList<>();
	private final Map<ProviderType<?>, List<NonNullConsumer>> generators = new HashMap<>();
	private boolean registered;

	protected AbstractRegistrate(String modid) {
		this.modid = modid;
		ALL.add(this);
	}

	public String getModid() {
		return modid;
	}

	protected S self() {
		return (S) this;
	}

	public <T extends Block> BlockBuilder<T, S> block(String name, NonNullFunction<BlockBehaviour.Properties, T> factory) {
		return declare(new BlockBuilder<>(this, self(), name, factory));
	}

	public <T extends Item> ItemBuilder<T, S> item(String name, NonNullFunction<Item.Properties, T> factory) {
		return declare(new ItemBuilder<>(this, self(), name, factory, false));
	}

	public <T extends BlockEntity> BlockEntityBuilder<T, S> blockEntity(String name, BlockEntityBuilder.BlockEntityFactory<T> factory) {
		return declare(new BlockEntityBuilder<>(this, self(), name, factory));
	}

	// Called for every new builder; subclasses note what is current at declaration (e.g. the creative tab).
	public <B extends AbstractBuilder<?, ?, ?, ?>> B declare(B builder) {
		return builder;
	}

	// A builder's register(): queued until register().
	public void add(AbstractBuilder<?, ?, ?, ?> builder) {
		builders.add(builder);
	}

	public <T extends RegistrateProvider> S addDataGenerator(ProviderType<? extends T> type, NonNullConsumer<? extends T> cons) {
		generators.computeIfAbsent(type, t -> new ArrayList<>()).add(cons);
		return self();
	}

	public <R> List<RegistryEntry<R>> getAll(ResourceKey<? extends Registry<R>> type) {
		List<RegistryEntry<R>> out = new ArrayList<>();
		for (AbstractBuilder<?, ?, ?, ?> b : builders) if (b.getRegistryKey().equals(type)) out.add((RegistryEntry<R>) b.getEntry());
		return out;
	}

	// Registers every collected entry: blocks, then items, then block entity types; then the onRegister
	// callbacks. Tags and drops reach the game only through the generated data.
	public void register() {
		if (registered) return;
		registered = true;
		List<AbstractBuilder<?, ?, ?, ?>> all = List.copyOf(builders); // loot/tag callbacks may load more classes
		for (Class<?> kind : List.of(BlockBuilder.class, ItemBuilder.class, BlockEntityBuilder.class))
			for (AbstractBuilder<?, ?, ?, ?> b : all) if (kind.isInstance(b)) b.registerEntry();
		all.forEach(AbstractBuilder::runCallbacks);
	}

	private <P> void run(ProviderType<?> type, P prov) {
		generators.getOrDefault(type, List.of()).forEach(c -> c.accept(prov));
	}

	private Map<ResourceKey<?>, RegistrateTagsProvider<?>> tags() {
		Map<ResourceKey<?>, RegistrateTagsProvider<?>> tags = new LinkedHashMap<>();
		tags.put(Registries.f_256747_, new RegistrateTagsProvider<>(Registries.f_256747_, "blocks"));
		tags.put(Registries.f_256913_, new RegistrateTagsProvider<>(Registries.f_256913_, "items"));
		// Only block and item tags are collected, so tags a builder of another registry adds are
		// dropped here; Registrate also offers providers for fluid and entity tags.
		for (AbstractBuilder<?, ?, ?, ?> b : builders) if (tags.containsKey(b.getRegistryKey())) b.addTags(tags);
		run(ProviderType.BLOCK_TAGS, tags.get(Registries.f_256747_));
		run(ProviderType.ITEM_TAGS, tags.get(Registries.f_256913_));
		return tags;
	}

	private RegistrateBlockLootTables loot() {
		RegistrateBlockLootTables loot = new RegistrateBlockLootTables();
		for (AbstractBuilder<?, ?, ?, ?> b : builders) if (b instanceof BlockBuilder<?, ?> bb) bb.addLoot(loot);
		return loot;
	}

	// Data generation: writes the files of every registrate under out (as a resource pack root).
	public static void runDataGen(Path out) throws IOException {
		// This stub writes every JSON file itself; Registrate instead hands its providers to the
		// game's data generator, which does the writing.
		for (AbstractRegistrate<?> r : ALL) r.generate(out);
	}

	private void generate(Path out) throws IOException {
		RegistrateBlockstateProvider blockstates = new RegistrateBlockstateProvider(modid);
		RegistrateItemModelProvider items = new RegistrateItemModelProvider(modid);
		Map<String, String> lang = new TreeMap<>();
		RegistrateBlockLootTables loot = loot();
		for (AbstractBuilder<?, ?, ?, ?> b : builders) b.generate(blockstates, items, lang, loot);
		for (var e : blockstates.blockstates.entrySet()) write(out, "assets", e.getKey(), "blockstates/", e.getValue());
		for (var e : blockstates.models().generatedModels.entrySet()) write(out, "assets", e.getKey(), "models/", e.getValue().toJson());
		for (var e : items.generatedModels.entrySet()) write(out, "assets", e.getKey(), "models/", e.getValue().toJson());
		JsonObject langJson = new JsonObject();
		lang.forEach(langJson::addProperty);
		// Only en_us is written here, while Registrate's lang provider also writes an upside-down
		// en_ud file from the same entries.
		write(out, "assets", new ResourceLocation(modid, "en_us"), "lang/", langJson);
		for (RegistrateTagsProvider<?> prov : tags().values())
			for (var e : prov.builders.entrySet()) write(out, "data", e.getKey().location(), "tags/" + prov.folder + "/", e.getValue().toJson());
		for (RegistryEntry<Block> e : getAll(Registries.f_256747_))
			write(out, "data", e.getId(), "loot_tables/blocks/", loot.toJson(e.get()));
	}

	private static void write(Path out, String root, ResourceLocation id, String dir, JsonElement json) throws IOException {
		Path file = out.resolve(root).resolve(id.m_135827_()).resolve(dir + id.m_135815_() + ".json");
		Files.createDirectories(file.getParent());
		Files.writeString(file, GSON.toJson(json) + "\n", StandardCharsets.UTF_8);
	}
}
