// Stand-in for Minecraft's Level: an in-memory world of block states, block entities and entities, with the game's setBlock rules.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
	public static final int MAX_LEVEL_SIZE = 30000000, MIN_Y = -64, MAX_Y = 320;
	private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
	public final boolean f_46443_;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();

	protected Level(boolean clientSide) {
		f_46443_ = clientSide;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	/**
	 * Fixed range of -64 up to 319; the game takes the build height from the dimension.
	 */
	public boolean isOutsideBuildHeight(BlockPos pos) {
		return pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y;
	}

	// The world is fully loaded inside the world border and build height.
	public boolean m_46749_(BlockPos pos) {
		return !isOutsideBuildHeight(pos) && Math.abs(pos.m_123341_()) < MAX_LEVEL_SIZE && Math.abs(pos.m_123343_()) < MAX_LEVEL_SIZE;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState s = states.get(pos);
		return s == null ? Blocks.f_50016_.m_49966_() : s;
	}

	// Flags as in the game: 1 neighbour updates (server), 2 send to clients, 64 moved by a piston/contraption.
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (!m_46749_(pos))
			return false;
		pos = pos.immutable();
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		boolean moving = (flags & 64) != 0;
		if (state.isAir())
			states.remove(pos);
		else
			states.put(pos, state);
		if (!f_46443_)
			old.onRemove(this, pos, state, moving);
		else if (old.m_155947_() && !old.m_60713_(state.m_60734_()))
			m_46747_(pos);
		if (!m_8055_(pos).m_60713_(state.m_60734_()))
			return false;
		if (state.m_155947_()) {
			BlockEntity be = m_7702_(pos);
			if (be != null)
				be.setBlockState(state);
		}
		if (!f_46443_)
			state.onPlace(this, pos, old, moving);
		if ((flags & 2) != 0)
			m_7260_(pos, old, m_8055_(pos), flags);
		// Stops after neighbour updates; the game also sends shape updates to the six neighbours
		// unless flag 16 is set, which this stub never does.
		if (!f_46443_ && (flags & 1) != 0)
			updateNeighborsAt(pos, old.m_60734_());
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		return destroyBlock(pos, drop, null);
	}

	public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
		BlockState state = m_8055_(pos);
		if (state.isAir())
			return false;
		if (drop)
			Block.dropResources(state, this, pos, state.m_155947_() ? m_7702_(pos) : null, breaker, ItemStack.f_41583_);
		boolean removed = m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
		if (removed)
			m_142346_(breaker, GameEvent.BLOCK_DESTROY, pos);
		return removed;
	}

	public void updateNeighborsAt(BlockPos pos, Block from) {
		for (Direction d : UPDATE_ORDER) {
			BlockPos n = pos.m_121945_(d);
			m_8055_(n).neighborChanged(this, n, from, pos, false);
		}
	}

	// Only comparators react to this in the game, and the stand-in world has none.
	public void m_46717_(BlockPos pos, Block block) {
	}

	// Returns the block entity, creating it if the block has one and it is missing (as the game does).
	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		BlockEntity be = blockEntities.get(pos);
		if (be != null && be.m_58901_()) {
			blockEntities.remove(pos);
			be = null;
		}
		BlockState state = m_8055_(pos);
		if (be == null && state.m_155947_()) {
			be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
			if (be != null)
				setBlockEntity(be);
		}
		return be;
	}

	public void setBlockEntity(BlockEntity be) {
		BlockPos pos = be.m_58899_();
		if (!m_8055_(pos).m_155947_())
			return;
		be.setLevel(this);
		be.clearRemoved();
		BlockEntity old = blockEntities.put(pos, be);
		if (old != null && old != be)
			old.m_7651_();
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null)
			be.m_7651_();
	}

	// The game marks the chunk for saving here; the in-memory world keeps everything anyway.
	public void blockEntityChanged(BlockPos pos) {
	}

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	// setBlocksDirty: asks the renderer to rebuild the section (the stand-in draws nothing).
	public void m_6550_(BlockPos pos, BlockState oldState, BlockState newState) {
	}

	/**
	 * Does nothing; on a server the game passes the event to nearby listeners such as sculk
	 * sensors.
	 */
	public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	@SuppressWarnings("unchecked")
	public <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> key) {
		return ((Registry<T>) BuiltInRegistries.REGISTRY.get(key.location())).m_255303_();
	}

	public Entity m_6815_(int id) {
		return entities.get(id);
	}

	/**
	 * Always true, and an entity with the same id replaces the old one; the game refuses an entity
	 * whose UUID is already in the level.
	 */
	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		entities.put(entity.m_19879_(), entity);
		return true;
	}

	/**
	 * Tests the entity's position point; the game matches entities whose bounding box touches the
	 * box.
	 */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities.values())
			if (clazz.isInstance(e) && !e.isRemoved() && box.contains(e.position()))
				out.add(clazz.cast(e));
		return out;
	}

	protected void onEntityRemoved(Entity entity) {
	}

	// One game tick: block entity tickers, then entities; removed entities leave the level.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		// Block entities tick before entities here; the game's server tick runs entities first.
		for (BlockEntity be : List.copyOf(blockEntities.values())) {
			BlockState state = m_8055_(be.m_58899_());
			if (be.m_58901_() || be.m_58904_() != this || !(state.m_60734_() instanceof EntityBlock eb))
				continue;
			BlockEntityTicker ticker = eb.m_142354_(this, state, be.getType());
			if (ticker != null)
				ticker.tick(this, be.m_58899_(), state, be);
		}
		for (Entity e : List.copyOf(entities.values()))
			if (!e.isRemoved())
				e.tick();
		entities.values().removeIf(e -> {
			if (e.isRemoved())
				onEntityRemoved(e);
			return e.isRemoved();
		});
	}
}
