// Stand-in for Fabric Transfer API's ItemVariant: an item plus its NBT, without a count; equal variants stack.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;

/**
 * Without equals or hashCode, variants with equal item and NBT still compare unequal here, unlike
 * Fabric's, which compare by both.
 */
public final class ItemVariant {
	private final Item item;
	private final CompoundTag nbt;

	private ItemVariant(Item item, CompoundTag nbt) {
		this.item = item;
		this.nbt = nbt;
	}

	public static ItemVariant blank() {
		return of(Items.AIR);
	}

	public static ItemVariant of(Item item) {
		return new ItemVariant(item, null);
	}

	public static ItemVariant of(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		return new ItemVariant(stack.m_41720_(), tag == null ? null : tag.copy());
	}

	public Item getItem() {
		return item;
	}

	public boolean isBlank() {
		return item == Items.AIR;
	}

	public boolean matches(ItemStack stack) {
		return stack.m_41720_() == item && Objects.equals(stack.m_41783_(), nbt);
	}

	public ItemStack toStack(int count) {
		if (isBlank()) {
			return ItemStack.f_41583_;
		}
		ItemStack stack = new ItemStack(item, count);
		if (nbt != null) {
			stack.m_41751_(nbt.copy());
		}
		return stack;
	}

	public ItemStack toStack() {
		return toStack(1);
	}
}
