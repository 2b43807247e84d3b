// Stand-in for Registrate's BlockBuilder: declares a block with its properties, item, blockstate, tags and loot.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.providers.loot.RegistrateBlockLootTables;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.tterrag.registrate.util.nullness.*;
import java.util.Map;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockBuilder<T extends Block, P> extends AbstractBuilder<Block, T, P, BlockBuilder<T, P>> {
	private final NonNullFunction<BlockBehaviour.Properties, T> factory;
	private NonNullSupplier<BlockBehaviour.Properties> initialProperties = BlockBehaviour.Properties::of;
	private Function<BlockBehaviour.Properties, BlockBehaviour.Properties> properties = p -> p;
	private NonNullBiConsumer<DataGenContext<Block, T>, RegistrateBlockstateProvider> blockstate =
			(ctx, prov) -> prov.simpleBlock(ctx.getId());
	/**
	 * With no loot callback and no item, this stub writes a loot table with no pools, so the block
	 * drops nothing; Registrate's BlockBuilder instead defaults to a callback that drops the block
	 * itself.
	 */
	private NonNullBiConsumer<RegistrateBlockLootTables, T> loot;
	private ItemBuilder<?, ?> item;

	public BlockBuilder(AbstractRegistrate<?> owner, P parent, String name, NonNullFunction<BlockBehaviour.Properties, T> factory) {
		super(owner, parent, name, Registries.f_256747_, BlockEntry::new);
		this.factory = factory;
	}

	public BlockBuilder<T, P> initialProperties(NonNullSupplier<? extends Block> block) {
		initialProperties = () -> BlockBehaviour.Properties.m_60926_(block.get());
		return this;
	}

	public BlockBuilder<T, P> properties(UnaryOperator<BlockBehaviour.Properties> func) {
		properties = properties.andThen(func);
		return this;
	}

	public BlockBuilder<T, P> blockstate(NonNullBiConsumer<DataGenContext<Block, T>, RegistrateBlockstateProvider> cons) {
		blockstate = cons;
		return this;
	}

	public BlockBuilder<T, P> loot(NonNullBiConsumer<RegistrateBlockLootTables, T> cons) {
		loot = cons;
		return this;
	}

	public ItemBuilder<BlockItem, BlockBuilder<T, P>> item() {
		return item(BlockItem::new);
	}

	public <I extends Item> ItemBuilder<I, BlockBuilder<T, P>> item(NonNullBiFunction<? super T, Item.Properties, ? extends I> factory) {
		ItemBuilder<I, BlockBuilder<T, P>> b = owner.declare(new ItemBuilder<I, BlockBuilder<T, P>>(owner, this, name,
				props -> factory.apply(getEntry().get(), props), true));
		item = b;
		return b;
	}

	public BlockBuilder<T, P> simpleItem() {
		return item().build();
	}

	@Override
	public BlockEntry<T> register() {
		return (BlockEntry<T>) super.register();
	}

	@Override
	protected T createEntry() {
		return factory.apply(properties.apply(initialProperties.get()));
	}

	@Override
	protected Registry<Block> registry() {
		return BuiltInRegistries.f_256975_;
	}

	@Override
	protected String langKey() {
		return getEntry().get().getDescriptionId();
	}

	// Fills the loot tables with this block's drop: its loot callback, else its own item if it has one.
	public void addLoot(RegistrateBlockLootTables tables) {
		if (loot != null) loot.accept(tables, getEntry().get());
		else if (item != null) tables.m_246125_(getEntry().get(), (Item) item.getEntry().get());
	}

	@Override
	public void generate(RegistrateBlockstateProvider blockstates, RegistrateItemModelProvider items, Map<String, String> langs,
						 RegistrateBlockLootTables loot) {
		super.generate(blockstates, items, langs, loot);
		blockstate.accept(new DataGenContext<>(getEntry(), getEntry().getId()), blockstates);
	}
}
