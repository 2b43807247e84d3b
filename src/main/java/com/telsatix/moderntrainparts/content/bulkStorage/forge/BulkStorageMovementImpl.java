/*
 * Contraption movement behaviour for bulk storage. On ticks where lvl.f_46443_ is false and the
 * block data lacks a Controller key, it computes how full the contraption's shared inventory is
 * with the stored material. When that fraction changes, it notifies tracking players. Every tick
 * then runs the base behaviour.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.forge;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageMovement;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageRenderer;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageContraptionFilledPacket;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;
import com.telsatix.moderntrainparts.multiloader.PlayerSelection;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandlerModifiable;

public class BulkStorageMovementImpl extends BulkStorageMovement {

	public static BulkStorageMovement create() {
		return new BulkStorageMovementImpl();
	}
	
	/**
	 * Last fraction sent; it starts at 0, so an initial fill of 0 sends no packet.
	 */
	private double lastFilledValue;
	
	@Override
    public void tick(MovementContext context) {
		
		if (context.blockEntityData.m_128441_("Controller")) {
			super.tick(context);
			return;
		}
		Level lvl = context.world;
		if (!lvl.f_46443_) {
			int filled = 0;
			int space = 0;

			BlockState materialState = NbtUtils.m_247651_(BulkStorageRenderer.blockHolderGetter(context.world),
					context.blockEntityData.m_128469_("Material"));
			// Falls back to LastMaterial when the stored material is air.
			if (materialState.m_60734_() == Blocks.f_50016_) {
				materialState = NbtUtils.m_247651_(BulkStorageRenderer.blockHolderGetter(context.world),
						context.blockEntityData.m_128469_("LastMaterial"));
			}
			Block materialBlock = materialState.m_60734_();
			IItemHandlerModifiable inv = context.contraption.getSharedInventory();
			// Slots holding the material's block count toward both filled and space, empty slots
			// count only toward space, and slots with other items are ignored; e.g. one matching
			// slot adding 32 to filled plus one empty slot, both limit 64, give 32/128 = 0.25.
			for (int i = 0; i < inv.getSlots(); i++) {
				ItemStack stack = inv.getStackInSlot(i);
				if (!stack.m_41619_() && stack.m_41720_() instanceof BlockItem bi
						&& bi.m_40614_() == materialBlock) {
					filled += stack.m_41613_();
					space += inv.getSlotLimit(i);
				} else if (stack.m_41619_()) {
					space += inv.getSlotLimit(i);
				}
			}
			double filledVal = space >= 1 ? filled / (double) space : 0;
			// The doubles are compared exactly, so any change in the fraction triggers a packet.
			if (lastFilledValue != filledVal) {
				lastFilledValue = filledVal;
				MTPPacketsInit.PACKETS.sendTo(PlayerSelection.tracking(context.contraption.entity),
						new BulkStorageContraptionFilledPacket(context.contraption.entity, filledVal));
			}
		}
		super.tick(context);
	}
}
