/*
 * Describes how bulk storage blocks become mounted storage. The codec is
 * BulkMountedStorageFabric.CODEC, and mount builds the storage from a BulkStorageBlockEntityImpl.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.fabric;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import javax.annotation.Nullable;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BulkMountedStorageTypeFabric extends MountedItemStorageType<BulkMountedStorageFabric> {
    public BulkMountedStorageTypeFabric() {
        super(BulkMountedStorageFabric.CODEC);
    }

    @Nullable
    @Override
    public BulkMountedStorageFabric mount(class_1937 level, class_2680 state, class_2338 pos, @Nullable class_2586 be) {
        // A missing or different block entity yields null, so no mounted storage is created for
        // that block.
        if (!(be instanceof BulkStorageBlockEntityImpl vault)) {
            return null;
        }

        return BulkMountedStorageFabric.fromVault(vault);
    }
}
