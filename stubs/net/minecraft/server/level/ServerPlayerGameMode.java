// Stand-in for Minecraft's ServerPlayerGameMode: a player using items on blocks and breaking blocks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	protected final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public boolean isCreative() {
		return player.m_7500_();
	}

	public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
		return useItemOn(player, player.m_9236_(), player.m_21120_(hand), hand, hit);
	}

	// The block's use first (skipped while sneaking with an item), then the item's useOn unless it cools down.
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		BlockState state = level.m_8055_(hit.getBlockPos());
		boolean holding = !player.m_21205_().m_41619_() || !player.getOffhandItem().m_41619_();
		if (!(player.isSecondaryUseActive() && holding)) {
			InteractionResult r = state.use(level, player, hand, hit);
			if (r.consumesAction())
				return r;
		}
		if (stack.m_41619_() || player.m_36335_().isOnCooldown(stack.m_41720_()))
			return InteractionResult.PASS;
		UseOnContext ctx = new UseOnContext(player, hand, hit);
		if (!isCreative())
			return stack.useOn(ctx);
		int count = stack.m_41613_();
		InteractionResult r = stack.useOn(ctx);
		stack.m_41764_(count);
		return r;
	}

	// Breaks the block as a player: removal (onRemove runs), then drops unless creative. Tools are not checked.
	public boolean destroyBlock(BlockPos pos) {
		Level level = player.m_9236_();
		BlockState state = level.m_8055_(pos);
		if (state.isAir())
			return false;
		BlockEntity be = level.m_7702_(pos);
		Block block = state.m_60734_();
		block.playerWillDestroy(level, pos, state, player);
		boolean removed = level.removeBlock(pos, false);
		if (removed && !isCreative())
			block.playerDestroy(level, player, pos, state, be, player.m_21205_().m_41777_());
		return removed;
	}
}
