// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	public Block m_40614_() {
		return block;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext ctx) {
		return m_40576_(new BlockPlaceContext(ctx));
	}

	// Sets the block from getStateForPlacement, applies the stack's BlockEntityTag, runs setPlacedBy, uses up one item.
	public InteractionResult m_40576_(BlockPlaceContext ctx) {
		if (!ctx.canPlace())
			return InteractionResult.FAIL;
		// Takes the block's placement state as it comes; the game also rejects it when the block
		// cannot survive there or an entity blocks the space.
		BlockState state = block.m_5573_(ctx);
		Level level = ctx.m_43725_();
		BlockPos pos = ctx.m_8083_();
		if (state == null || !level.m_7731_(pos, state, 11))
			return InteractionResult.FAIL;
		Player player = ctx.m_43723_();
		ItemStack stack = ctx.m_43722_();
		BlockState placed = level.m_8055_(pos);
		if (placed.m_60713_(state.m_60734_())) {
			CompoundTag beTag = stack.m_41782_() ? stack.m_41783_().m_128469_("BlockEntityTag") : null;
			BlockEntity be = level.m_7702_(pos);
			if (beTag != null && !beTag.isEmpty() && be != null) {
				CompoundTag merged = be.saveWithoutMetadata().merge(beTag);
				be.m_142466_(merged);
				be.m_6596_();
			}
			placed.m_60734_().m_6402_(level, pos, placed, player, stack);
		}
		// Plays at volume and pitch 1; the game scales both from the block's sound type.
		level.m_5594_(player, pos, placed.getSoundType().getPlaceSound(), net.minecraft.sounds.SoundSource.BLOCKS, 1, 1);
		level.m_142346_(player, GameEvent.f_157797_, pos);
		if (player == null || !player.m_150110_().f_35937_)
			stack.m_41774_(1);
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public String getDescriptionId() {
		return block.getDescriptionId();
	}
}
