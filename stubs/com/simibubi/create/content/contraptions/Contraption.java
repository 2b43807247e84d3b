// Stand-in for Create's Contraption: blocks taken out of the world with their block entity data and mounted storage.
package com.simibubi.create.content.contraptions;

import com.jozufozu.flywheel.core.virtual.VirtualRenderWorld;
import com.simibubi.create.*;
import com.simibubi.create.content.contraptions.behaviour.*;
import com.simibubi.create.content.contraptions.render.ContraptionMatrices;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import io.github.fabricators_of_create.porting_lib.transfer.item.ItemStackHandler;
import java.util.*;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.CombinedStorage;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public class Contraption {
	public AbstractContraptionEntity entity;
	public BlockPos anchor = BlockPos.f_121853_;
	protected final Map<BlockPos, StructureBlockInfo> blocks = new LinkedHashMap<>();
	protected final MountedStorageManager storage = new MountedStorageManager();
	public final List<MovementContext> actors = new ArrayList<>();
	public final List<BlockEntity> maybeInstancedBlockEntities = new ArrayList<>();
	protected VirtualRenderWorld renderWorld;

	public static class ContraptionInvWrapper extends CombinedStorage<ItemVariant, ItemStackHandler> {
		public ContraptionInvWrapper(List<ItemStackHandler> parts) {
			super(parts);
		}
	}

	public Map<BlockPos, StructureBlockInfo> getBlocks() {
		return blocks;
	}

	public MountedStorageManager getStorage() {
		return storage;
	}

	public ContraptionInvWrapper getSharedInventory() {
		return storage.getItems();
	}

	// Takes the non-air blocks at positions (with block entity data and mounted storage) out of the
	// world. Local positions are relative to the lowest corner, which becomes the anchor.
	public boolean assemble(Level world, Collection<BlockPos> positions) {
		anchor = positions.stream().reduce((a, b) -> new BlockPos(Math.min(a.m_123341_(), b.m_123341_()),
				Math.min(a.m_123342_(), b.m_123342_()), Math.min(a.m_123343_(), b.m_123343_()))).orElse(BlockPos.f_121853_);
		for (BlockPos pos : positions) {
			var state = world.m_8055_(pos);
			if (state.m_60713_(Blocks.f_50016_))
				continue;
			BlockPos local = toLocal(pos, anchor, -1);
			BlockEntity be = world.m_7702_(pos);
			CompoundTag nbt = be == null ? null : be.saveWithoutMetadata();
			moveController(nbt, anchor, -1);
			blocks.put(local, new StructureBlockInfo(local, state, nbt));
			storage.addBlock(local, be);
		}
		if (blocks.isEmpty())
			return false;
		storage.removeStorageFromWorld();
		storage.createHandlers();
		// Block entities go first so that removing the blocks drops nothing.
		for (BlockPos local : blocks.keySet())
			world.m_46747_(toLocal(local, anchor, 1));
		for (BlockPos local : blocks.keySet())
			world.m_7731_(toLocal(local, anchor, 1), Blocks.f_50016_.m_49966_(), 2 | 16 | 64);
		initActors(world);
		return true;
	}

	// Puts the blocks back with their block entity data and mounted storage, relative to anchor.
	public void addBlocksToWorld(Level world, BlockPos anchor) {
		for (StructureBlockInfo info : blocks.values()) {
			BlockPos pos = toLocal(info.f_74675_, anchor, 1);
			world.m_7731_(pos, info.f_74676_, 3 | 64);
			BlockEntity be = world.m_7702_(pos);
			if (be == null || info.f_74677_ == null)
				continue;
			CompoundTag tag = info.f_74677_.copy();
			moveController(tag, anchor, 1);
			be.m_142466_(tag);
			storage.addStorageToWorld(info.f_74675_, be);
			be.m_6596_();
			world.m_7260_(pos, info.f_74676_, info.f_74676_, 3);
		}
	}

	private static BlockPos toLocal(BlockPos pos, BlockPos anchor, int sign) {
		return pos.m_7918_(sign * anchor.m_123341_(), sign * anchor.m_123342_(), sign * anchor.m_123343_());
	}

	// A multiblock's "Controller" position in block entity data moves with its blocks.
	private static void moveController(CompoundTag tag, BlockPos anchor, int sign) {
		if (tag != null && tag.m_128441_("Controller"))
			tag.m_128365_("Controller", NbtUtils.m_129224_(toLocal(NbtUtils.m_129239_(tag.m_128469_("Controller")), anchor, sign)));
	}

	public void initActors(Level world) {
		actors.clear();
		for (StructureBlockInfo info : blocks.values())
			if (AllMovementBehaviours.getBehaviour(info.f_74676_) != null)
				actors.add(new MovementContext(world, info, this));
	}

	// The client's copy: same blocks, no storage, with block entities made from the data for rendering.
	public Contraption copyForClient(Level clientLevel) {
		Contraption copy = new Contraption();
		copy.anchor = anchor;
		// The client gets its own copy of each block's data, as the game sends it over the network.
		blocks.forEach((pos, info) -> copy.blocks.put(pos, new StructureBlockInfo(info.f_74675_, info.f_74676_, info.f_74677_ == null ? null : info.f_74677_.copy())));
		copy.renderWorld = new VirtualRenderWorld();
		copy.renderWorld.addBlocks(copy.blocks.values());
		for (StructureBlockInfo info : copy.blocks.values()) {
			BlockEntity be = copy.renderWorld.m_7702_(info.f_74675_);
			if (be == null || info.f_74677_ == null)
				continue;
			if (be instanceof SmartBlockEntity sbe)
				sbe.markVirtual();
			be.m_142466_(info.f_74677_);
			copy.maybeInstancedBlockEntities.add(be);
		}
		copy.initActors(clientLevel);
		return copy;
	}

	// Client: lets every actor draw itself.
	public void renderActors(ContraptionMatrices matrices, MultiBufferSource buffer) {
		for (MovementContext ctx : actors)
			AllMovementBehaviours.getBehaviour(ctx.state).renderInContraption(ctx, renderWorld, matrices, buffer);
	}

	// Contraption controls: switches the actors whose block item is tagged create:contraption_controlled
	// (all of them for an empty filter, else those of the filter's item) on or off.
	public void setActorsActive(ItemStack filter, boolean enable) {
		for (MovementContext ctx : actors) {
			ItemStack item = new ItemStack(ctx.state.m_60734_().asItem());
			if (item.is(AllTags.AllItemTags.CONTRAPTION_CONTROLLED.tag) && (filter.m_41619_() || filter.m_41720_() == item.m_41720_()))
				ctx.disabled = !enable;
		}
	}
}
