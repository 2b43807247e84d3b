// Stand-in for Registrate's ItemBuilder: declares an item with its model, lang and tags.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.providers.loot.RegistrateBlockLootTables;
import com.tterrag.registrate.util.entry.ItemEntry;
import com.tterrag.registrate.util.nullness.*;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.Item;

public class ItemBuilder<T extends Item, P> extends AbstractBuilder<Item, T, P, ItemBuilder<T, P>> {
	private final NonNullFunction<Item.Properties, T> factory;
	private NonNullBiConsumer<DataGenContext<Item, T>, RegistrateItemModelProvider> model;

	// A block's item (forBlock) defaults to its block's model and leaves its name to the block.
	public ItemBuilder(AbstractRegistrate<?> owner, P parent, String name, NonNullFunction<Item.Properties, T> factory, boolean forBlock) {
		super(owner, parent, name, Registries.f_256913_, ItemEntry::new);
		this.factory = factory;
		defaultLang = !forBlock;
		if (forBlock) model = (ctx, prov) -> prov.withExistingParent(ctx.getName(), prov.modLoc("block/" + ctx.getName()));
		else defaultModel();
	}

	public ItemBuilder<T, P> model(NonNullBiConsumer<DataGenContext<Item, T>, RegistrateItemModelProvider> cons) {
		model = cons;
		return this;
	}

	public ItemBuilder<T, P> defaultModel() {
		return model((ctx, prov) -> prov.withExistingParent(ctx.getName(), prov.mcLoc("item/generated"))
				.texture("layer0", prov.modLoc("item/" + ctx.getName())));
	}

	@Override
	public ItemEntry<T> register() {
		return (ItemEntry<T>) super.register();
	}

	@Override
	protected T createEntry() {
		// Always a fresh Item.Properties here; Registrate's ItemBuilder applies its initial
		// properties and any properties(...) changes set on the builder.
		return factory.apply(new Item.Properties());
	}

	@Override
	protected Registry<Item> registry() {
		return BuiltInRegistries.f_257033_;
	}

	@Override
	protected String langKey() {
		return getEntry().get().getDescriptionId();
	}

	@Override
	public void generate(RegistrateBlockstateProvider blockstates, RegistrateItemModelProvider items, Map<String, String> langs,
						 RegistrateBlockLootTables loot) {
		super.generate(blockstates, items, langs, loot);
		model.accept(new DataGenContext<>(getEntry(), getEntry().getId()), items);
	}
}
