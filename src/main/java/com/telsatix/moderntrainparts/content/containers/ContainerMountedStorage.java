/*
 * Lets a container block entity's inventory travel on a Create contraption as mounted item
 * storage. When a block is mounted, its inventory is turned into an ItemStackHandler. That handler
 * is saved through CODEC under the "value" field. On unmount it is written back into the block
 * entity. Player interaction with the mounted block is always turned down.
 */
package com.telsatix.moderntrainparts.content.containers;

import com.telsatix.moderntrainparts.init.MTPMountedStorageTypesInit;
import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.WrapperMountedItemStorage;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.foundation.codec.CreateCodecs;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.items.ItemStackHandler;

public class ContainerMountedStorage extends WrapperMountedItemStorage<ItemStackHandler> {

    /**
     * Decoding goes through the one-argument constructor, so restored storage always gets the
     * CONTAINER type.
     */
    public static final MapCodec<ContainerMountedStorage> CODEC =
        CreateCodecs.ITEM_STACK_HANDLER.xmap(ContainerMountedStorage::new, storage -> storage.wrapped)
            .fieldOf("value");

    protected ContainerMountedStorage(MountedItemStorageType<?> type, ItemStackHandler wrapped) {
        super(type, wrapped);
    }

    /**
     * Used by both fromVault and the codec, so that every instance built in this class gets the
     * registered CONTAINER type.
     */
    protected ContainerMountedStorage(ItemStackHandler wrapped) {
        this(MTPMountedStorageTypesInit.CONTAINER.get(), wrapped);
    }

    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be) {
        // Contents are only written back when the block entity at the unmount position is an
        // ItemContainerTileEntity.
        if (be instanceof ItemContainerTileEntity vault) {
            vault.applyInventoryToBlock(this.wrapped);
        }
    }

    @Override
    public boolean handleInteraction(ServerPlayer player, Contraption contraption, StructureTemplate.StructureBlockInfo info) {
        // Always returns false, so the storage never reports this interaction as handled.
        return false;
    }

    public static ContainerMountedStorage fromVault(ItemContainerTileEntity vault) {
        // The handler is built from the block's inventory through copyToItemStackHandler and
        // returns to the block through unmount.
        return new ContainerMountedStorage(copyToItemStackHandler(vault.getInventoryOfBlock()));
    }
}
