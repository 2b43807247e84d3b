/*
 * Links bulk storage blocks to BulkMountedStorageForge. The type is built around that class's
 * CODEC, so saved contraptions decode back into it.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.forge;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BulkMountedStorageTypeForge extends MountedItemStorageType<BulkMountedStorageForge> {

    public BulkMountedStorageTypeForge() {
        super(BulkMountedStorageForge.CODEC);
    }

    @Override
    @Nullable
    public BulkMountedStorageForge mount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be) {
        // Any other block entity, or none at all, yields null, so no mounted storage is created
        // for that block.
        return be instanceof BulkStorageBlockEntityImpl vault ? BulkMountedStorageForge.fromVault(vault) : null;
    }
}
