/*
 * Supplies the Fabric-side behaviour of the container wall block: the comparator signal it reports
 * and what happens when it is replaced. The signal is read from the block entity's item storage,
 * which for a multi-block container covers every part. On replacement the block's own items are
 * dropped, its block entity is removed and the multi-block is split.
 */
package com.telsatix.moderntrainparts.content.containers.fabric;

import com.telsatix.moderntrainparts.content.containers.ContainerWall;
import com.telsatix.moderntrainparts.content.containers.ItemContainerTileEntity;
import com.simibubi.create.api.connectivity.ConnectivityHandler;
import com.simibubi.create.foundation.item.ItemHelper;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class ContainerWallImpl extends ContainerWall {


    protected ContainerWallImpl(class_4970.class_2251 props){
        super(props);
    }

    /**
     * Returns ItemHelper's redstone level for the block entity's storage, or 0 when there is no
     * block entity or a Fabric transaction is open, so the inventory is not read in the middle of
     * a transaction.
     */
    @SuppressWarnings("deprecation")
    @Override
    public int method_9572(class_2680 pState, class_1937 pLevel, class_2338 pPos) {
        return getBlockEntityOptional(pLevel, pPos)
                .filter(vte -> !Transaction.isOpen())
                .map(vte -> ((ItemContainerTileEntityImpl) vte).getItemStorage(null))
                .map(ItemHelper::calcRedstoneFromInventory)
                .orElse(0);
    }

    /**
     * Builds the Fabric implementation for code that only holds the ContainerWall type.
     */
    public static ContainerWall create(class_4970.class_2251 props) {
        return new ContainerWallImpl(props);
    }


    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean pIsMoving) {
        // Nothing drops when the block is unchanged and the new state still has a block entity,
        // so the inventory is kept across such state changes.
        if (!state.method_31709() || state.method_26204() == newState.method_26204() && newState.method_31709())
            return;
        // Only this block's own inventory is dropped, not the combined storage of the whole
        // multi-block, so each removed part drops just its own slots.
        class_2586 te = world.method_8321(pos);
        if (!(te instanceof ItemContainerTileEntity))
            return;
        ItemContainerTileEntityImpl vaultTE = (ItemContainerTileEntityImpl) te;
        ItemHelper.dropContents(world, pos, vaultTE.inventory);
        // The block entity is removed after its items are dropped, because the drop reads the
        // inventory from it; the multi-block is then split using the entity already held.
        world.method_8544(pos);
        ConnectivityHandler.splitMulti(vaultTE);
    }
}
