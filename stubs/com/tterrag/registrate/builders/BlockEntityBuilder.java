// Stand-in for Registrate's BlockEntityBuilder: declares a block entity type, its valid blocks and its client renderer.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.nullness.*;
import java.util.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityBuilder<T extends BlockEntity, P> extends AbstractBuilder<BlockEntityType<?>, BlockEntityType<T>, P, BlockEntityBuilder<T, P>> {
	@FunctionalInterface
	public interface BlockEntityFactory<T extends BlockEntity> {
		T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
	}

	private final BlockEntityFactory<T> factory;
	private final List<NonNullSupplier<? extends Block>> validBlocks = new ArrayList<>();
	private NonNullSupplier<NonNullFunction<BlockEntityRendererProvider.Context, BlockEntityRenderer<? super T>>> renderer;

	public BlockEntityBuilder(AbstractRegistrate<?> owner, P parent, String name, BlockEntityFactory<T> factory) {
		super(owner, parent, name, Registries.BLOCK_ENTITY_TYPE, BlockEntityEntry::new);
		this.factory = factory;
	}

	@SafeVarargs
	public final BlockEntityBuilder<T, P> validBlocks(NonNullSupplier<? extends Block>... blocks) {
		validBlocks.addAll(Arrays.asList(blocks));
		return this;
	}

	public BlockEntityBuilder<T, P> renderer(NonNullSupplier<NonNullFunction<BlockEntityRendererProvider.Context, BlockEntityRenderer<? super T>>> renderer) {
		this.renderer = renderer;
		return this;
	}

	@Override
	public BlockEntityEntry<T> register() {
		return (BlockEntityEntry<T>) super.register();
	}

	@Override
	protected BlockEntityType<T> createEntry() {
		Set<Block> blocks = new LinkedHashSet<>();
		validBlocks.forEach(b -> blocks.add(b.get()));
		return new BlockEntityType<>((pos, state) -> factory.create(getEntry().get(), pos, state), blocks, null);
	}

	@Override
	protected Registry<BlockEntityType<?>> registry() {
		return BuiltInRegistries.BLOCK_ENTITY_TYPE;
	}

	// The renderer factory is asked for only when the client makes a renderer.
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void registerEntry() {
		super.registerEntry();
		// This stub registers the renderer on every side, right after the type is registered;
		// Registrate only sets up renderer registration on the client.
		if (renderer != null)
			BlockEntityRenderers.register(getEntry().get(), ctx -> (BlockEntityRenderer) renderer.get().apply(ctx));
	}
}
