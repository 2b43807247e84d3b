// Stand-in for Minecraft's Inventory: 36 main slots (0-8 hotbar), the selected slot and the offhand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
	public int selected;

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/**
	 * Gives 37 slots, with the offhand at slot 36; the game's inventory adds four armor slots,
	 * making 41 with the offhand at slot 40.
	 */
	public int getContainerSize() {
		return items.size() + offhand.size();
	}

	public ItemStack getItem(int slot) {
		return slot < items.size() ? items.get(slot) : offhand.get(slot - items.size());
	}

	public void setItem(int slot, ItemStack stack) {
		if (slot < items.size())
			items.set(slot, stack);
		else
			offhand.set(slot - items.size(), stack);
	}
}
