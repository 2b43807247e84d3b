// Stand-in for Minecraft's BlockState: one state of a block; forwards the behaviour calls to its block.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Block m_60734_() {
		return owner;
	}

	public boolean m_60713_(Block block) {
		return owner == block;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return BuiltInRegistries.f_256975_.isInTag(tag, owner);
	}

	public boolean m_155947_() {
		return owner instanceof EntityBlock;
	}

	public boolean isAir() {
		return owner.properties().isAir;
	}

	public boolean m_247087_() {
		return owner.properties().replaceable;
	}

	public boolean canBeReplaced(BlockPlaceContext ctx) {
		return owner.canBeReplaced(this, ctx);
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos) {
		return owner.m_5940_(this, level, pos, CollisionContext.empty());
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return owner.m_6227_(this, level, hit.getBlockPos(), player, hand, hit);
	}

	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		owner.m_6807_(this, level, pos, oldState, isMoving);
	}

	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		owner.m_6810_(this, level, pos, newState, isMoving);
	}

	public void neighborChanged(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean isMoving) {
		owner.neighborChanged(this, level, pos, from, fromPos, isMoving);
	}

	/**
	 * Reads the sound from the block's settings directly; Minecraft asks the block's getSoundType
	 * instead, so a block that overrides it gets its own sound there but not here.
	 */
	public SoundType getSoundType() {
		return owner.properties().soundType;
	}
}
