// Stand-in for Minecraft's BlockEntity: per-position data with level link, save/load and client sync tag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	protected boolean remove;
	private BlockState blockState;
	private final BlockEntityType<?> type;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos.immutable();
		this.blockState = state;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public Level m_58904_() {
		return f_58857_;
	}

	public void setLevel(Level level) {
		f_58857_ = level;
	}

	public boolean m_58898_() {
		return f_58857_ != null;
	}

	public BlockPos m_58899_() {
		return f_58858_;
	}

	public BlockState m_58900_() {
		return blockState;
	}

	public void setBlockState(BlockState state) {
		blockState = state;
	}

	/**
	 * Only notifies the level; the game also updates comparators next to a non-air block.
	 */
	public void m_6596_() {
		if (f_58857_ != null)
			f_58857_.blockEntityChanged(f_58858_);
	}

	public boolean m_58901_() {
		return remove;
	}

	public void m_7651_() {
		remove = true;
	}

	public void clearRemoved() {
		remove = false;
	}

	public void m_142466_(CompoundTag tag) {
	}

	protected void m_183515_(CompoundTag tag) {
	}

	public CompoundTag saveWithoutMetadata() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public CompoundTag saveWithId() {
		CompoundTag tag = saveWithoutMetadata();
		ResourceLocation id = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type);
		// Leaves out the id for an unregistered type; the game throws instead.
		if (id != null)
			tag.m_128359_("id", id.toString());
		return tag;
	}

	public CompoundTag saveWithFullMetadata() {
		CompoundTag tag = saveWithId();
		tag.m_128405_("x", f_58858_.m_123341_());
		tag.m_128405_("y", f_58858_.m_123342_());
		tag.m_128405_("z", f_58858_.m_123343_());
		return tag;
	}

	public CompoundTag m_5995_() {
		return new CompoundTag();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "@" + f_58858_;
	}
}
