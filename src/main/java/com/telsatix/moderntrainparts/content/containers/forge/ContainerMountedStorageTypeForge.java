/*
 * Links item container blocks to ContainerMountedStorageForge. The type is built around that
 * class's CODEC, so saved contraptions decode back into it.
 */
package com.telsatix.moderntrainparts.content.containers.forge;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ContainerMountedStorageTypeForge extends MountedItemStorageType<ContainerMountedStorageForge> {

    public ContainerMountedStorageTypeForge() {
        super(ContainerMountedStorageForge.CODEC);
    }

    @Override
    @Nullable
    public ContainerMountedStorageForge mount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be) {
        // Returns null for any other or absent block entity, so such blocks get no mounted storage
        // from this type.
        return be instanceof ItemContainerTileEntityImpl vault ? ContainerMountedStorageForge.fromVault(vault) : null;
    }
}
