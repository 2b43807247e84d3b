/*
 * Fabric bulk storage block, built by the create factory from block properties. Its comparator
 * output is read from the block entity's item storage. When the block is removed, it drops that
 * block entity's own inventory and splits the multiblock it belonged to.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.fabric;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlock;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.simibubi.create.api.connectivity.ConnectivityHandler;
import com.simibubi.create.foundation.item.ItemHelper;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class BulkStorageBlockImpl extends BulkStorageBlock {

	protected BulkStorageBlockImpl(final class_4970.class_2251 properties) {
		super(properties);
	}

	public static BulkStorageBlock create(final class_4970.class_2251 properties) {
		return new BulkStorageBlockImpl(properties);
	}

	@Override
	public int method_9572(final class_2680 blockState, final class_1937 level, final class_2338 blockPos) {
		// Returns 0 while a transfer transaction is open or when no block entity is found.
		// Otherwise ItemHelper.calcRedstoneFromInventory reads getItemStorage(null), which is the
		// controller's combined storage when a controller is found.
		return getBlockEntityOptional(level, blockPos)
			.filter(vte -> !Transaction.isOpen())
			.map(vte -> ((BulkStorageBlockEntityImpl) vte).getItemStorage(null))
			.map(ItemHelper::calcRedstoneFromInventory)
			.orElse(0);
	}

	@Override
	public void method_9536(final class_2680 state, final class_1937 world, final class_2338 pos, final class_2680 newState,
			final boolean pIsMoving) {
		// Does nothing if the old state had no block entity, or if the block stays the same and
		// keeps one.
		if (!state.method_31709() || (state.method_26204() == newState.method_26204() && newState.method_31709())) {
			return;
		}

		final class_2586 te = world.method_8321(pos);
		if (!(te instanceof BulkStorageBlockEntityImpl vaultTE)) {
			return;
		}

		// Only this block's own inventory is dropped, not the combined storage of the whole
		// multiblock.
		ItemHelper.dropContents(world, pos, vaultTE.inventory);
		world.method_8544(pos);
		BulkStorageBlockEntity.splitMultiblock(vaultTE);
		ConnectivityHandler.splitMulti(vaultTE);
	}
}
