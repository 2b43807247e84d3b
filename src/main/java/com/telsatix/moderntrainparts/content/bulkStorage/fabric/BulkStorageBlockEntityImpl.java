package com.telsatix.moderntrainparts.content.bulkStorage.fabric;

import com.telsatix.moderntrainparts.config.MTPConfigs;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageFilledPacket;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageMaterialPacket;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;
import com.telsatix.moderntrainparts.multiloader.PlayerSelection;

import io.github.fabricators_of_create.porting_lib.transfer.item.ItemStackHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import javax.annotation.Nullable;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.base.CombinedStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SidedStorageBlockEntity;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Only the controller builds a combined item storage. Every other block of the multiblock reuses
 * the controller's storage.
 */
public class BulkStorageBlockEntityImpl extends BulkStorageBlockEntity
		implements SidedStorageBlockEntity {

	/**
	 * Holds the combined storage and stays null until initCapability succeeds.
	 * ClearItemCapabalitiy resets it so that the next access builds it again.
	 */
	private Storage<ItemVariant> itemCapability;

	protected void ClearItemCapabalitiy() {
		itemCapability = null;
	}

	protected BulkStorageBlockEntityImpl(final class_2591<?> tileEntityTypeIn, final class_2338 pos,
			final class_2680 state) {

		super(tileEntityTypeIn, pos, state);

		ClearItemCapabalitiy();
	}

	/**
	 * The face is ignored. When a controller is found, initCapability has built its storage, so
	 * the result is not null. With no controller, a handler with no slots is returned, so nothing
	 * can be put into it.
	 */
	public Storage<ItemVariant> getItemStorage(final @Nullable class_2350 face) {
		initCapability();
		if (this.getControllerBE() != null)
			return this.getControllerBE().itemCapability;
		return new CombinedStorage<>(List.of(new ItemStackHandler(0)));
	}

	/**
	 * Recomputes the fill fraction and material from every view. For example, 96 items across four
	 * slots of capacity 64 gives 96/256 = 0.375. Material is taken from the last non-blank view,
	 * and an empty storage resets it to the default state of air. That state is never
	 * saved as the last material. The material packet is sent only when the state reference
	 * changes, while the fill packet is sent on every call.
	 */
	protected void updateInventory() {
		final class_2680 prevMaterial = material;
		int filled = 0;
		int space = 0;
		for (final StorageView<ItemVariant> view : getItemStorage(null)) {
			filled += view.getAmount();
			space += view.getCapacity();
			if(!view.isResourceBlank())
				material = (((class_1747) view.getResource().getItem()).method_7711().method_9564());
		}
		if(space >= 1)
			filledpercent = (double) filled/space;
		else
			filledpercent = 0;
		if(filled == 0)
			material = class_2246.field_10124.method_9564();
		if(material.method_26204() != class_2246.field_10124)
			setLastMaterial(material);
		if(prevMaterial != material)
			MTPPacketsInit.PACKETS.sendTo(PlayerSelection.tracking(this), new BulkStorageMaterialPacket(material, this.getController()));

		MTPPacketsInit.PACKETS.sendTo(PlayerSelection.tracking(this), new BulkStorageFilledPacket(filledpercent, this.getController()));

	}

	/**
	 * The slot count is read from the server config when the block entity is constructed. A config
	 * change therefore affects only block entities created afterwards.
	 */
	public ItemStackHandler inventory = new ItemStackHandler(MTPConfigs.server().BULK_STORAGE_CAPACITY.get()) {
		@Override
		protected void onContentsChanged(final int slot) {
			// Any slot change flags the controller to recompute. With no controller, only
			// comparators are updated.
			super.onContentsChanged(slot);
			updateComparators();
			final BulkStorageBlockEntityImpl controller = BulkStorageBlockEntityImpl.this.getControllerBE();
			if (controller != null) {
				controller.updateInventory = true;
			}
		}

		// Accepts only block items. While the controller's material is air it accepts
		// all of them. Otherwise it accepts only items whose block matches that
		// material. This block's own material is used when no controller is found.
		public boolean isItemValid(final int slot, final ItemVariant resource, final int count) {
			if (!(resource.getItem() instanceof class_1747)) {
				return false;
			}
			class_2680 state = BulkStorageBlockEntityImpl.this.material;
			final BulkStorageBlockEntityImpl entity = BulkStorageBlockEntityImpl.this.getControllerBE();
			if(entity != null)
				state = entity.material;
			if (state.method_26204() == class_2246.field_10124) {
				return true;
			}
			return state.method_26204() == ((class_1747) resource.getItem())
					.method_7711();
		}
	};

	public ItemStackHandler getInventoryOfBlock() {
		return inventory;
	}

	@Override
	@Nullable
	public BulkStorageBlockEntityImpl getControllerBE() {
		// A non-controller looks up the block entity at controller. The result is null when that
		// entity is missing or of another type.
		if (isController()) {
			return this;
		}
		final class_2586 tileEntity = this.field_11863.method_8321(controller);
		return tileEntity instanceof BulkStorageBlockEntityImpl controllerBE ? controllerBE : null;
	}

	/**
	 * Does nothing once the storage is built. A non-controller copies the controller's reference,
	 * and with no controller it stays null so the next call retries. The controller walks
	 * neighbouring storages in all six directions, depth first, and collects at most length
	 * inventories.
	 */
	protected void initCapability() {
		if(this.itemCapability != null) {
			return;
		}

		if (!isController()) {
			final BulkStorageBlockEntityImpl controllerTE = this.getControllerBE();
			if (controllerTE == null) {
				return;
			}
			controllerTE.initCapability();
			this.itemCapability = controllerTE.itemCapability;
			return;
		}
		// Walk the connected storages and combine their inventories
		final ItemStackHandler[] invs = new ItemStackHandler[length];
		// When fewer than length storages are connected, the remaining array entries keep a handler
		// with no slots.
		Arrays.fill(invs, new ItemStackHandler(0));
		List<BulkStorageBlockEntityImpl> connectedStorages = new ArrayList<BulkStorageBlockEntityImpl>();
		final Stack<BulkStorageBlockEntityImpl> traversingStorages = new Stack<BulkStorageBlockEntityImpl>();
		traversingStorages.add(this);
		while (!traversingStorages.isEmpty() && connectedStorages.size() < length) {

			BulkStorageBlockEntityImpl storage = traversingStorages.pop();
			invs[connectedStorages.size()] = (storage != null) ? storage.inventory : new ItemStackHandler();
			connectedStorages.add(storage);
			final class_2338 storage_pos = storage.method_11016();
			class_1937 level = this.field_11863;
			for(class_2350 d : class_2350.values()) {
				final class_2586 te = level.method_8321(storage_pos.method_10093(d));
				if (te instanceof BulkStorageBlockEntity) {
					if(connectedStorages.contains(te) || traversingStorages.contains(te)) {
						continue;
					}
					traversingStorages.add((BulkStorageBlockEntityImpl) te);
				}
			}
		}
		final CombinedStorage<ItemVariant, ItemStackHandler> combinedInvWrapper = new CombinedStorage<>(List.of(invs));
		this.itemCapability = combinedInvWrapper;
	}

	public static BulkStorageBlockEntity create(final class_2591<?> tileEntityTypeIn,
			final class_2338 pos, final class_2680 state) {
		return new BulkStorageBlockEntityImpl(tileEntityTypeIn, pos, state);
	}

	@Override
	protected void read(class_2487 compound, boolean clientPacket) {
		// The inventory is read only from saved data, never from client sync packets, and is
		// loaded before super.read runs.
		if (!clientPacket) {
			inventory.deserializeNBT(compound.method_10562("Inventory"));
		}
		super.read(compound, clientPacket);
	}

	@Override
	protected void write(class_2487 compound, boolean clientPacket) {
		super.write(compound, clientPacket);
		if (!clientPacket) {
			compound.method_10566("Inventory", inventory.serializeNBT());
		}
	}

	public int getHeight() {
		return 0;
	}

	public void setHeight(int height){

	}


	public int getWidth() {
		return 0;
	}

	public void setWidth(int width){

	}

	/**
	 * Copies the handler slot by slot. Slots past the handler's count are emptied, and extra
	 * handler slots are ignored.
	 */
	public void applyInventoryToBlock(ItemStackHandler handler) {
		for(int i = 0; i < inventory.getSlotCount(); ++i) {
			inventory.setStackInSlot(i, i < handler.getSlotCount() ? handler.getStackInSlot(i) : class_1799.field_8037);
		}
	}

	public int getMaxWidth() {
		return 0;
	}

}
