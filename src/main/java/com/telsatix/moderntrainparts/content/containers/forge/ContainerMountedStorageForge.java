/*
 * Lets Create carry an item container's contents on a moving contraption by wrapping a Forge
 * ItemStackHandler. ContainerMountedStorageTypeForge.mount builds an instance through fromVault,
 * and CODEC persists only the wrapped handler. On placement, unmount writes that handler back into
 * the ItemContainerTileEntityImpl at the position.
 */
package com.telsatix.moderntrainparts.content.containers.forge;

import com.telsatix.moderntrainparts.init.forge.MTPMountedStorageTypesInitForge;
import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.WrapperMountedItemStorage;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.foundation.utility.CreateCodecs;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.items.ItemStackHandler;

public class ContainerMountedStorageForge extends WrapperMountedItemStorage<ItemStackHandler> {

    protected ContainerMountedStorageForge(MountedItemStorageType<?> type, ItemStackHandler handler) {
        super(type, handler);
    }

    /**
     * The codec decodes through this constructor. The storage type is taken from
     * MTPMountedStorageTypesInitForge.CONTAINER at call time rather than being stored in the saved
     * data.
     */
    protected ContainerMountedStorageForge(ItemStackHandler handler) {
        this(MTPMountedStorageTypesInitForge.CONTAINER.get(), handler);
    }

    /**
     * Encodes just the handler's contents with Create's item-stack-handler codec and rebuilds the
     * storage through the one-argument constructor.
     */
    public static final Codec<ContainerMountedStorageForge> CODEC = CreateCodecs.ITEM_STACK_HANDLER.xmap(ContainerMountedStorageForge::new, storage -> storage.wrapped);

    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be) {
        // When the block entity is missing or is not an ItemContainerTileEntityImpl, the carried
        // items are not written back by this method.
        if (be instanceof ItemContainerTileEntityImpl vault) {
            vault.applyInventoryToBlock(wrapped);
        }
    }

    @Override
    public boolean handleInteraction(ServerPlayer player, Contraption contraption, StructureTemplate.StructureBlockInfo info) {
        // Returning false means this storage does not handle a player interacting with the
        // container while it is on a contraption.
        return false;
    }

    public static ContainerMountedStorageForge fromVault(ItemContainerTileEntityImpl vault) {
        // Runs the container's current inventory through copyToItemStackHandler and wraps the
        // result.
        return new ContainerMountedStorageForge(copyToItemStackHandler(vault.getInventoryOfBlock()));
    }
}
