/*
 * Describes how item container blocks become mounted storage. The codec is
 * ContainerMountedStorageFabric.CODEC, and mount builds the storage from an
 * ItemContainerTileEntityImpl.
 */
package com.telsatix.moderntrainparts.content.containers.fabric;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import javax.annotation.Nullable;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class ContainerMountedStorageTypeFabric extends MountedItemStorageType<ContainerMountedStorageFabric> {
    public ContainerMountedStorageTypeFabric() {
        super(ContainerMountedStorageFabric.CODEC);
    }

    @Nullable
    @Override
    public ContainerMountedStorageFabric mount(class_1937 level, class_2680 state, class_2338 pos, @Nullable class_2586 be) {
        // A missing or different block entity yields null, so no mounted storage is created for
        // that block.
        if (!(be instanceof ItemContainerTileEntityImpl vault)) {
            return null;
        }

        return ContainerMountedStorageFabric.fromVault(vault);
    }
}
