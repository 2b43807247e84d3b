/*
 * Lets an item container block's inventory travel with a Create contraption, in the same way as
 * the bulk storage version. On mount, fromVault copies the block entity's inventory into an
 * ItemStackHandler. CODEC stores that handler, and unmount applies it back to an
 * ItemContainerTileEntityImpl. fromLegacy instead builds the storage from a raw NBT tag.
 */
package com.telsatix.moderntrainparts.content.containers.fabric;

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
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3499;
import net.minecraft.class_7225;

public class ContainerMountedStorageFabric extends WrapperMountedItemStorage<ItemStackHandler> {
    /**
     * Only the handler is encoded. Decoding goes through the one-argument constructor, so the type
     * comes back as CONTAINER.
     */
    public static final Codec<ContainerMountedStorageFabric> CODEC = CreateCodecs.ITEM_STACK_HANDLER
            .xmap(ContainerMountedStorageFabric::new, storage -> storage.wrapped);

    protected ContainerMountedStorageFabric(MountedItemStorageType<?> type, ItemStackHandler wrapped) {
        super(type, wrapped);
    }

    protected ContainerMountedStorageFabric(ItemStackHandler wrapped) {
        this(MTPMountedStorageTypesInitFabric.CONTAINER.get(), wrapped);
    }

    @Override
    public void unmount(class_1937 level, class_2680 state, class_2338 pos, @Nullable class_2586 be) {
        // With a null or different block entity there is nowhere to apply the items, so nothing is
        // written back.
        if (!(be instanceof ItemContainerTileEntityImpl vault)) {
            return;
        }

        vault.applyInventoryToBlock(this.wrapped);
    }

    @Override
    public boolean handleInteraction(class_3222 player, Contraption contraption, class_3499.class_3501 info) {
        // Always reports the interaction as not handled.
        return false;
    }

    public static ContainerMountedStorageFabric fromVault(ItemContainerTileEntityImpl vault) {
        // The one-argument constructor fixes the type to CONTAINER.
        return new ContainerMountedStorageFabric(copyToItemStackHandler(vault.getInventoryOfBlock()));
    }

    public static ContainerMountedStorageFabric fromLegacy(class_7225.class_7874 lookup, class_2487 tag) {
        // The storage's contents come from the tag alone, read by deserializeNBT into a fresh
        // handler.
        ItemStackHandler newHandler = new ItemStackHandler();
        newHandler.deserializeNBT(tag);
        return new ContainerMountedStorageFabric(newHandler);
    }
}
