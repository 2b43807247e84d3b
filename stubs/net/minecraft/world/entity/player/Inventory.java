// Stand-in for Minecraft's Inventory: 36 main slots (0-8 hotbar), the selected slot and the offhand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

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

	// Merges into matching stacks first, then empty slots; shrinks the given stack by what fit.
	public boolean add(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
			for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
				ItemStack s = items.get(i);
				if (pass == 0 && !s.m_41619_() && ItemStack.isSameItemSameTags(s, stack) && s.m_41613_() < s.getMaxStackSize()) {
					int n = Math.min(stack.m_41613_(), s.getMaxStackSize() - s.m_41613_());
					s.grow(n);
					stack.m_41774_(n);
				} else if (pass == 1 && s.m_41619_()) {
					items.set(i, stack.split(Math.min(stack.m_41613_(), stack.getMaxStackSize())));
				}
			}
		return stack.m_41619_();
	}

	public int countItem(Item item) {
		int n = 0;
		for (int i = 0; i < getContainerSize(); i++)
			if (getItem(i).m_41720_() == item)
				n += getItem(i).m_41613_();
		return n;
	}
}
