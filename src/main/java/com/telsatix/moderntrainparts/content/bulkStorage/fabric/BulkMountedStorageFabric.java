/*
 * Lets a bulk storage block's inventory travel with a Create contraption. When the block is
 * mounted, fromVault copies the block entity's inventory into an ItemStackHandler. CODEC saves and
 * restores that handler while the contraption exists, and unmount writes it back into a
 * BulkStorageBlockEntityImpl. Player interaction with the mounted block is never handled here.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.fabric;

import com.telsatix.moderntrainparts.init.fabric.MTPMountedStorageTypesInitFabric;
import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.WrapperMountedItemStorage;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.foundation.utility.CreateCodecs;

import io.github.fabricators_of_create.porting_lib.transfer.item.ItemStackHandler;

import javax.annotation.Nullable;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3499;

public class BulkMountedStorageFabric extends WrapperMountedItemStorage<ItemStackHandler> {
    /**
     * Only the wrapped handler is encoded. Decoding rebuilds the storage through the one-argument
     * constructor, so the type always comes back as BULK.
     */
    public static final Codec<BulkMountedStorageFabric> CODEC = CreateCodecs.ITEM_STACK_HANDLER
            .xmap(BulkMountedStorageFabric::new, storage -> storage.wrapped);

    protected BulkMountedStorageFabric(MountedItemStorageType<?> type, ItemStackHandler wrapped) {
        super(type, wrapped);
    }

    protected BulkMountedStorageFabric(ItemStackHandler wrapped) {
        this(MTPMountedStorageTypesInitFabric.BULK.get(), wrapped);
    }

    @Override
    public void unmount(class_1937 level, class_2680 state, class_2338 pos, @Nullable class_2586 be) {
        // With a null or different block entity there is nowhere to apply the items, so nothing is
        // written back.
        if (!(be instanceof BulkStorageBlockEntityImpl vault)) {
            return;
        }

        vault.applyInventoryToBlock(this.wrapped);
    }

    @Override
    public boolean handleInteraction(class_3222 player, Contraption contraption, class_3499.class_3501 info) {
        // Always reports the interaction as not handled.
        return false;
    }

    public static BulkMountedStorageFabric fromVault(BulkStorageBlockEntityImpl vault) {
        // The one-argument constructor fixes the type to BULK.
        return new BulkMountedStorageFabric(copyToItemStackHandler(vault.getInventoryOfBlock()));
    }
}
