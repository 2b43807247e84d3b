/*
 * Forge-side block entity for a bulk storage network. Each block owns an ItemStackHandler, and the
 * controller exposes one combined item handler covering every storage reached by a neighbor walk,
 * capped at length entries. Non-controller blocks share the controller's LazyOptional, so
 * getCapability on any block of the network reads the same slots. Content changes only set the
 * controller's updateInventory flag; updateInventory then scans the combined handler, derives
 * material and filledpercent, and sends packets to tracking players. ClearItemCapabalitiy drops
 * the cached handler so the next initCapability rebuilds it from the current neighbors.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.forge;

import com.telsatix.moderntrainparts.config.MTPConfigs;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageFilledPacket;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageMaterialPacket;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;
import com.telsatix.moderntrainparts.multiloader.PlayerSelection;
import com.simibubi.create.foundation.blockEntity.IMultiBlockEntityContainer;
import com.simibubi.create.foundation.blockEntity.behaviour.inventory.VersionedInventoryWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

import org.jetbrains.annotations.NotNull;

public class BulkStorageBlockEntityImpl extends BulkStorageBlockEntity implements IMultiBlockEntityContainer.Inventory {
	
	/**
	 * Cached combined handler; null means it is not built yet, or was cleared so the next
	 * initCapability walks the network again.
	 */
	private LazyOptional<IItemHandler> itemCapability;
	
	@Override
	protected void ClearItemCapabalitiy() {
		if (itemCapability != null)
			itemCapability.invalidate();
		itemCapability = null;
	}

	protected BulkStorageBlockEntityImpl(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) {
		super(tileEntityTypeIn, pos, state);
		// itemCapability is still null at this point, so this only fixes the starting state; the
		// handler is built lazily on first request.
		ClearItemCapabalitiy();
	}
	
	@Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Item-handler requests always go through the lazily built network handler; an empty
        // optional is returned while a non-controller cannot find its controller.
        if (isItemHandlerCap(cap)) {
        	initCapability();
            return itemCapability == null ? LazyOptional.empty() : itemCapability.cast();
        }
        return super.getCapability(cap, side);
    }
    
    @Override
	protected void updateInventory() {
		// filled sums a per-slot value and space sums slot limits across the whole network; e.g.
		// filled 96 over space 192 gives filledpercent 0.5.
		int filled = 0, space = 0;

		BlockState prevMaterial = material;
		final LazyOptional<IItemHandler> capability = getCapability(ForgeCapabilities.ITEM_HANDLER);
		// With no handler (controller not found), the previous material and fill level are kept
		// and no packet is sent.
		if (!capability.isPresent()) {
			return;
		}
		IItemHandler handler = capability.orElse(null);
		
		for(int i = 0; i < handler.getSlots(); i++) {
			ItemStack stack = handler.getStackInSlot(i);
			filled += stack.m_41613_();
			space += handler.getSlotLimit(i);
			
			if (stack.m_41619_())
				continue;

			// The cast relies on isItemValid admitting only BlockItem stacks; material is
			// overwritten for each non-empty slot, so the last such slot decides it.
			material = ((BlockItem) stack.m_41720_()).m_40614_().m_49966_();
		}
		
		// Guards against division by zero for a network whose slots report no capacity.
		if (space >= 1) {
			filledpercent = (double) filled / (double) space;
		} else {
			filledpercent = 0;
		}

		if (filled == 0) {
			material = Blocks.f_50016_.m_49966_();
		}

		if (material.m_60734_() != Blocks.f_50016_) {
			setLastMaterial(material);
		}
		// Compared by reference; the material packet goes out only on change, while the fill
		// packet below is sent on every call.
		if (prevMaterial != material) {
			MTPPacketsInit.PACKETS.sendTo(PlayerSelection.tracking(this), new BulkStorageMaterialPacket(material, getController()));
		}
		MTPPacketsInit.PACKETS.sendTo(PlayerSelection.tracking(this), new BulkStorageFilledPacket(filledpercent, getController()));
	}
    
    public ItemStackHandler getInventoryOfBlock() {
		return inventory;
	}
    
	public IItemHandler getItemStorage() {
    	initCapability();
    	// Returns the controller's combined handler, so callers see all slots of the network
    	// rather than this block's own inventory.
    	return getControllerBE().itemCapability.resolve().get();
    }

    /**
     * Slot count is read from the server config once, when the block entity is constructed.
     */
    public ItemStackHandler inventory = new ItemStackHandler(MTPConfigs.server().BULK_STORAGE_CAPACITY.get()) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            updateComparators();
            // Recalculation is deferred: only the controller's updateInventory flag is set, and
            // nothing is flagged if the controller cannot be resolved.
            BulkStorageBlockEntityImpl controller = getControllerBE();
            if (controller != null)
            	controller.updateInventory = true;
        }
        
        // Only block items are accepted. While the material is air, any
        // block item fits. Otherwise the item must match the current block, so one network holds a
        // single block type.
        public boolean isItemValid(int slot, ItemStack resource) {
            if (!(resource.m_41720_() instanceof BlockItem))
                return false;
            // Falls back to this block's own material when the controller is missing.
            BlockState state = getControllerBE() != null ? getControllerBE().material : material;
            if (state.m_60734_() == Blocks.f_50016_)
                return true;
            return state.m_60734_() == ((BlockItem) resource.m_41720_()).m_40614_();
        }
    };
	
	@Override
	@Nullable
	public BulkStorageBlockEntityImpl getControllerBE() {
		// Non-controllers look up the controller by position on each call; null means nothing of
		// this implementation type is at that position.
		if (isController())
			return this;
		BlockEntity tileEntity = f_58857_.m_7702_(controller);
		if (tileEntity instanceof BulkStorageBlockEntityImpl)
			return (BulkStorageBlockEntityImpl) tileEntity;
		return null;
	}
	
	@Override
	protected void initCapability() {
		// Built once per block; later calls reuse it until ClearItemCapabalitiy resets it.
		if (itemCapability != null)
			return;
		
		// A non-controller copies the controller's optional instead of building its own, so both
		// invalidate together; if no controller is found, itemCapability stays null and the next
		// call retries.
		if (!isController()) {
			BulkStorageBlockEntityImpl controllerTE = getControllerBE();
			if (controllerTE == null)
				return;
			controllerTE.initCapability();
			itemCapability = controllerTE.itemCapability;
			return;
		}
		
		// Entries not reached by the walk stay handlers with no slots, which keeps the array free
		// of nulls.
		ItemStackHandler[] invs = new ItemStackHandler[length];
		Arrays.fill(invs, new ItemStackHandler(0));
		
		List<BulkStorageBlockEntityImpl> connectedStorages = new ArrayList<>();
		// Depth-first walk: neighbors are pushed and popped from the top, and the contains checks
		// keep each storage from being visited or queued twice.
		Stack<BulkStorageBlockEntityImpl> traversingStorages = new Stack<>();
		
		traversingStorages.add(this);
		
		// Walk adjacent storages from the controller and collect their inventories
		while (!traversingStorages.isEmpty() && connectedStorages.size() < length) {
			BulkStorageBlockEntityImpl storage = traversingStorages.pop();
			// Inventories are stored in discovery order, so the combined handler lists the
			// controller's slots first; with length 3 and N slots each, combined slot N+2 is slot
			// 2 of the second storage found, and storages beyond length are left out.
			invs[connectedStorages.size()] = storage != null ? storage.inventory : new ItemStackHandler();
			connectedStorages.add(storage);
			BlockPos storage_pos = storage.m_58899_();
			 
			for (Direction d : Direction.values()) {
				BlockEntity te = f_58857_.m_7702_(storage_pos.m_121945_(d));
				
				// Any neighbor of BulkStorageBlockEntity type joins through any of the six faces;
				// the cast assumes it is this Forge implementation.
				if (te instanceof BulkStorageBlockEntity && !connectedStorages.contains(te) && !traversingStorages.contains(te))
					traversingStorages.add((BulkStorageBlockEntityImpl) te);
			}
		}
		
		// CombinedInvWrapper concatenates the slots of invs in order; the LazyOptional hands out
		// this same wrapper instance on every resolve.
		IItemHandler itemHandler = new VersionedInventoryWrapper(new CombinedInvWrapper(invs));
		itemCapability = LazyOptional.of(() -> itemHandler);
	}
    
    public static BulkStorageBlockEntity create(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) {
        return new BulkStorageBlockEntityImpl(tileEntityTypeIn, pos, state);
    }
	
	@Override
    protected void read(CompoundTag compound, boolean clientPacket) {
        // Items are read and written only for non-client-packet data, so sync packets carry no
        // inventory; read fills the inventory before super.read.
        if (!clientPacket)
        	inventory.deserializeNBT(compound.m_128469_("Inventory"));
        super.read(compound, clientPacket);
    }
	
	@Override
    protected void write(CompoundTag compound, boolean clientPacket) {
        super.write(compound, clientPacket);
        if (!clientPacket)
        	compound.m_128365_("Inventory", inventory.serializeNBT());
    }
	
	/**
	 * Copies handler slot by slot into this block's inventory; slots past handler's size become
	 * ItemStack.f_41583_, and handler slots past this inventory's size are ignored.
	 */
	public void applyInventoryToBlock(ItemStackHandler handler) {
		for(int i = 0; i < inventory.getSlots(); i++) {
			inventory.setStackInSlot(i, i < handler.getSlots() ? handler.getStackInSlot(i) : ItemStack.f_41583_);
		}
	}

	@Override
	public int getMaxWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public void setHeight(int height) {
		
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public void setWidth(int width) {
		
	}
}
