// Stand-in for Create's ItemHelper: comparator output of an item storage and dropping a handler's contents.
package com.simibubi.create.foundation.item;

import io.github.fabricators_of_create.porting_lib.transfer.item.ItemStackHandler;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemHelper {
	// Like vanilla comparators: 0 when empty, else 1 + floor(14 * mean fill of the slots).
	public static int calcRedstoneFromInventory(Storage<ItemVariant> inv) {
		double fill = 0;
		int slots = 0;
		boolean any = false;
		for (StorageView<ItemVariant> view : inv) {
			if (view.getCapacity() <= 0)
				continue;
			slots++;
			fill += (double) view.getAmount() / view.getCapacity();
			any |= view.getAmount() > 0;
		}
		return any ? 1 + (int) Math.floor(14 * fill / slots) : 0;
	}

	public static void dropContents(Level level, BlockPos pos, ItemStackHandler inv) {
		for (int slot = 0; slot < inv.getSlotCount(); slot++) {
			ItemStack stack = inv.getStackInSlot(slot);
			if (!stack.m_41619_())
				level.addFreshEntity(new ItemEntity(level, pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5, stack.m_41777_()));
		}
	}
}
