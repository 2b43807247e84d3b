// Stand-in for Porting Lib's ItemStackHandler: slots of item stacks exposed as a transactional Fabric item Storage.
package io.github.fabricators_of_create.porting_lib.transfer.item;

import java.util.*;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler extends SnapshotParticipant<ItemStackHandler.Snapshot> implements Storage<ItemVariant> {
	protected ItemStack[] stacks;
	private BitSet changed = new BitSet();

	record Snapshot(ItemStack[] stacks, BitSet changed) {}

	public ItemStackHandler() {
		this(1);
	}

	public ItemStackHandler(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.f_41583_);
	}

	public int getSlotCount() {
		return stacks.length;
	}

	public ItemStack getStackInSlot(int slot) {
		return stacks[slot];
	}

	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
		onContentsChanged(slot);
	}

	public boolean isItemValid(int slot, ItemVariant resource, int count) {
		return true;
	}

	protected void onContentsChanged(int slot) {}

	private int capacity(ItemVariant resource) {
		return Math.min(64, resource.toStack().getMaxStackSize());
	}

	@Override
	public long insert(ItemVariant resource, long maxAmount, TransactionContext tx) {
		long left = maxAmount;
		// Stacks of the same item first, then empty slots.
		for (int pass = 0; pass < 2; pass++)
			for (int slot = 0; slot < stacks.length && left > 0; slot++) {
				ItemStack stack = stacks[slot];
				if (pass == 0 ? stack.m_41619_() || !resource.matches(stack) : !stack.m_41619_())
					continue;
				int add = (int) Math.min(left, capacity(resource) - stack.m_41613_());
				if (add <= 0 || !isItemValid(slot, resource, add))
					continue;
				set(slot, resource.toStack(stack.m_41613_() + add), tx);
				left -= add;
			}
		return maxAmount - left;
	}

	@Override
	public long extract(ItemVariant resource, long maxAmount, TransactionContext tx) {
		long got = 0;
		for (int slot = 0; slot < stacks.length && got < maxAmount; slot++) {
			ItemStack stack = stacks[slot];
			if (stack.m_41619_() || !resource.matches(stack))
				continue;
			int take = (int) Math.min(maxAmount - got, stack.m_41613_());
			set(slot, take == stack.m_41613_() ? ItemStack.f_41583_ : resource.toStack(stack.m_41613_() - take), tx);
			got += take;
		}
		return got;
	}

	private void set(int slot, ItemStack stack, TransactionContext tx) {
		updateSnapshots(tx);
		stacks[slot] = stack;
		changed.set(slot);
	}

	@Override
	protected Snapshot createSnapshot() {
		return new Snapshot(stacks.clone(), (BitSet) changed.clone());
	}

	@Override
	protected void readSnapshot(Snapshot snapshot) {
		stacks = snapshot.stacks();
		changed = snapshot.changed();
	}

	@Override
	protected void onFinalCommit() {
		BitSet done = changed;
		changed = new BitSet();
		done.stream().forEach(this::onContentsChanged);
	}

	@Override
	public Iterator<StorageView<ItemVariant>> iterator() {
		List<StorageView<ItemVariant>> views = new ArrayList<>();
		for (int i = 0; i < stacks.length; i++) {
			int slot = i;
			// Each view here only reports its slot, unlike Fabric's StorageView, which also
			// declares its own extract method for taking from that one slot.
			views.add(new StorageView<>() {
				public boolean isResourceBlank() {
					return stacks[slot].m_41619_();
				}

				public ItemVariant getResource() {
					return isResourceBlank() ? ItemVariant.blank() : ItemVariant.of(stacks[slot]);
				}

				public long getAmount() {
					return stacks[slot].m_41613_();
				}

				public long getCapacity() {
					return isResourceBlank() ? 64 : capacity(getResource());
				}
			});
		}
		return views.iterator();
	}

	public CompoundTag serializeNBT() {
		ListTag items = new ListTag();
		for (int i = 0; i < stacks.length; i++)
			if (!stacks[i].m_41619_()) {
				CompoundTag item = new CompoundTag();
				item.m_128405_("Slot", i);
				stacks[i].save(item);
				items.add(item);
			}
		CompoundTag nbt = new CompoundTag();
		nbt.m_128365_("Items", items);
		nbt.m_128405_("Size", stacks.length);
		return nbt;
	}

	public void deserializeNBT(CompoundTag nbt) {
		stacks = new ItemStack[nbt.m_128441_("Size") ? nbt.m_128451_("Size") : stacks.length];
		Arrays.fill(stacks, ItemStack.f_41583_);
		ListTag items = nbt.getList("Items", 10);
		for (int i = 0; i < items.size(); i++) {
			CompoundTag item = items.getCompound(i);
			int slot = item.m_128451_("Slot");
			if (slot >= 0 && slot < stacks.length)
				stacks[slot] = ItemStack.of(item);
		}
	}
}
