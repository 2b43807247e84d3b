/*
 * Backs each container block with its own slot handler whose size comes from the server config,
 * and exposes Fabric item storage for the whole multi-block. The controller builds one
 * CombinedStorage over the handlers of every part in its length × radius × radius volume, and
 * every other part reuses the controller's storage. The result is cached in itemCapability until
 * ClearItemCapabalitiy resets it. Only non-client save data carries the inventory, and
 * applyInventoryToBlock copies another handler's slots into this one.
 */
package com.telsatix.moderntrainparts.content.containers.fabric;

import com.telsatix.moderntrainparts.config.MTPConfigs;
import com.telsatix.moderntrainparts.content.containers.ContainerWall;
import com.telsatix.moderntrainparts.content.containers.ItemContainerTileEntity;
import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.simibubi.create.api.connectivity.ConnectivityHandler;

import io.github.fabricators_of_create.porting_lib.transfer.item.ItemStackHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.CombinedStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SidedStorageBlockEntity;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class ItemContainerTileEntityImpl extends ItemContainerTileEntity implements SidedStorageBlockEntity {

    /**
     * Cached storage; null means it has not been built yet, so the next getItemStorage call builds
     * it.
     */
    private Storage<ItemVariant> itemCapability;
    public ItemStackHandler inventory;



    {
        // The instance initializer runs before the constructor body, so the slot count is read
        // from the server config each time a block entity is created.
        inventory = new ItemStackHandler(MTPConfigs.server().CONTAINER_CAPACITY.get()) {
            @Override
            protected void onContentsChanged(int slot) {
                super.onContentsChanged(slot);
                // Each slot change sets the inherited comparator flag.
                recalculateComparatorsNextTick = true;
            }
        };
    }

    protected void ClearItemCapabalitiy() {
        this.itemCapability = null;
    }




    protected ItemContainerTileEntityImpl(class_2591<?> tileEntityTypeIn, class_2338 pos, class_2680 state) {
        super(tileEntityTypeIn, pos, state);
        // Starts with no cached storage, so the first getItemStorage call builds it.
        ClearItemCapabalitiy();
    }




    public static ItemContainerTileEntity create(class_2591<?> tileEntityTypeIn, class_2338 pos, class_2680 state) {
        return new ItemContainerTileEntityImpl(tileEntityTypeIn, pos, state);
    }


    @Override
    public Storage<ItemVariant> getItemStorage(@Nullable class_2350 face) {
        // The face is ignored, so every side sees the same storage; the result is null when a
        // non-controller cannot find its controller.
        initCapability();
        return this.itemCapability;
    }

    protected void initCapability(){
        if(itemCapability != null){
            return;
        }

        // A non-controller makes the controller build its storage first, then shares the same
        // object, so every part inserts into and extracts from one combined storage.
        if(!isController()){
            ItemContainerTileEntityImpl controllerTE = (ItemContainerTileEntityImpl) getControllerBE();
            if(controllerTE == null){
                return;
            }
            controllerTE.initCapability();
            this.itemCapability = controllerTE.itemCapability;
            return;
        }

        // The axis decides how offsets map to world positions: along Z the length offset is added
        // on Z, otherwise on X, and the two radius offsets cover the other two axes.
        boolean alongZ = ContainerWall.getContainerBlockAxis(method_11010())==class_2350.class_2351.field_11051;

        // For example, length 3 and radius 2 give 12 handlers; the part at yOffset 1, xOffset 0,
        // zOffset 1 goes to index 1*4 + 0*2 + 1 = 5.
        final ItemStackHandler[] invs = new ItemStackHandler[length*radius*radius];

        for(int yOffset = 0; yOffset < length; ++yOffset){
            for(int xOffset = 0; xOffset < radius; ++xOffset){
                for(int zOffset = 0; zOffset < radius; ++zOffset){
                    class_2338 vaultPos = alongZ ? field_11867.method_10069(xOffset,zOffset,yOffset) : field_11867.method_10069(yOffset,xOffset,zOffset);
                    ItemContainerTileEntityImpl vaultAt = (ItemContainerTileEntityImpl) ConnectivityHandler.partAt(MTPBlockEntitiesinit.CONTAINER_ENTITY.get(),field_11863, vaultPos);
                    // A position with no container part gets a new, empty handler, so the array
                    // has no null entries and the index layout stays the same.
                    invs[yOffset * radius * radius + xOffset * radius + zOffset] = (vaultAt != null ? vaultAt.inventory: new ItemStackHandler());
                }
            }
        }

        // CombinedStorage works through the handlers in list order, so items go to the
        // lowest-indexed parts first.
        CombinedStorage<ItemVariant, ItemStackHandler> combinedInvWrapper = new CombinedStorage<>(List.of(invs));

        this.itemCapability = combinedInvWrapper;
    }

    public ItemStackHandler getInventoryOfBlock() {
        return this.inventory;
    }


    @Override
    protected void read(class_2487 compound, boolean clientPacket) {
        // Client packets never carry the inventory, so a client sync leaves the local slots
        // unchanged.
        if (!clientPacket)
            inventory.deserializeNBT(compound.method_10562("Inventory"));
        super.read(compound, clientPacket);
    }

    @Override
    protected void write(class_2487 compound, boolean clientPacket) {
        super.write(compound, clientPacket);
        // Written only for non-client saves, matching the read side.
        if (!clientPacket)
            compound.method_10566("Inventory", inventory.serializeNBT());
    }


    /**
     * Slots are copied by index. Extra slots in the handler are ignored, and slots beyond the
     * handler's size are set to ItemStack.EMPTY.
     */
    public void applyInventoryToBlock(ItemStackHandler handler) {
        for(int i = 0; i < inventory.getSlotCount(); ++i) {
            inventory.setStackInSlot(i, i < handler.getSlotCount() ? handler.getStackInSlot(i) : class_1799.field_8037);
        }
    }


}
