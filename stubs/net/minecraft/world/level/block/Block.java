// Stand-in for Minecraft's Block: state definition, default state, placement hooks, item link and drops.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.GameEvent;

public class Block extends BlockBehaviour implements ItemLike {
	// Stand-in loot lookup: loot table id -> drops, filled from the packs' loot tables on each data reload.
	// A block whose table no pack has drops its own item (the stand-in ships no vanilla tables).
	public static final Map<ResourceLocation, List<Item>> LOOT_TABLES = new HashMap<>();
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;
	private String descriptionId;

	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		f_49792_ = builder.create(BlockState::new);
		m_49959_(f_49792_.m_61090_());
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void m_49959_(BlockState state) {
		defaultState = state;
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	public StateDefinition<Block, BlockState> getStateDefinition() {
		return f_49792_;
	}

	public BlockState m_5573_(BlockPlaceContext ctx) {
		return m_49966_();
	}

	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	}

	public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
		return new ItemStack(this);
	}

	@Override
	public Item asItem() {
		Bootstrap.bootStrap();
		return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
	}

	public String getDescriptionId() {
		if (descriptionId == null)
			descriptionId = BuiltInRegistries.f_256975_.getKey(this).toLanguageKey("block");
		return descriptionId;
	}

	/**
	 * Only posts the destroy event; the game also spawns break particles and angers nearby piglins
	 * for blocks they guard.
	 */
	public void playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		level.m_142346_(player, GameEvent.BLOCK_DESTROY, pos);
	}

	/**
	 * Only drops; the game also counts the mined-block statistic and adds food exhaustion.
	 */
	public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity be, ItemStack tool) {
		dropResources(state, level, pos, be, player, tool);
	}

	public ResourceLocation getLootTable() {
		return BuiltInRegistries.f_256975_.getKey(this).withPrefix("blocks/");
	}

	public static List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, BlockEntity be) {
		Block b = state.m_60734_();
		List<Item> table = LOOT_TABLES.get(b.getLootTable());
		if (table != null)
			return table.stream().map(ItemStack::new).toList();
		Item item = b.asItem();
		return item == Items.AIR ? List.of() : List.of(new ItemStack(item));
	}

	/**
	 * Server-side drops only; the game also calls spawnAfterBreak so that blocks can drop
	 * experience.
	 */
	public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity be, Entity breaker, ItemStack tool) {
		if (!level.f_46443_)
			for (ItemStack s : getDrops(state, level, pos, be))
				popResource(level, pos, s);
	}

	// Spawns the stack as an item entity in the middle of the block.
	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		if (level.f_46443_ || stack.m_41619_())
			return;
		ItemEntity e = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack);
		level.addFreshEntity(e);
	}

	@Override
	public String toString() {
		return "Block{" + BuiltInRegistries.f_256975_.getKey(this) + "}";
	}
}
