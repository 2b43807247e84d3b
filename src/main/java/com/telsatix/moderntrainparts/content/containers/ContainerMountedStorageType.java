/*
 * Registers the mounted storage type for container blocks, and it supplies
 * ContainerMountedStorage.CODEC for saving. Mounting produces storage only for
 * ItemContainerTileEntity block entities.
 */
package com.telsatix.moderntrainparts.content.containers;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ContainerMountedStorageType extends MountedItemStorageType<ContainerMountedStorage> {

    public ContainerMountedStorageType() {
        super(ContainerMountedStorage.CODEC);
    }

    @Override
    public @Nullable ContainerMountedStorage mount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be) {
        // Returns null when there is no block entity or when it is another type, so no storage is
        // mounted for that position.
        return be instanceof ItemContainerTileEntity vault ? ContainerMountedStorage.fromVault(vault) : null;
    }
}
