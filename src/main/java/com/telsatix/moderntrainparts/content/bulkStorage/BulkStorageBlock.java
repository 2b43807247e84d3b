/*
 * Abstract block behind the bulk storage. The concrete class comes from the platform factory
 * create, and IBE ties the block to BulkStorageBlockEntity and its registered type. After the
 * parent's handling, m_6402_ orients the block entity from the placer, flags it to regroup with
 * neighbouring storages and sends its data.
 */
package com.telsatix.moderntrainparts.content.bulkStorage;

import com.telsatix.moderntrainparts.content.bulkStorage.fabric.BulkStorageBlockImpl;
import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.simibubi.create.foundation.block.IBE;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Bulk storage block. A placed block fills along the axis the placer looked along and joins the
 * storages it touches.
 */
public abstract class BulkStorageBlock extends Block implements IBE<BulkStorageBlockEntity> {
    protected BulkStorageBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static BulkStorageBlock create(BlockBehaviour.Properties properties) {
        return BulkStorageBlockImpl.create(properties);
    }

    /**
     * True only for states of the BULK_STORAGE_BLOCK entry, so other blocks never count as part of
     * a storage.
     */
    public static boolean isStorage(BlockState state) {
        return MTPBlockinit.BULK_STORAGE_BLOCK.has(state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // The block entity work runs only while level.f_46443_ is false.
        if (level.f_46443_)
            return;
        withBlockEntityDo(level, pos, be -> {
            // orderedByNearest(placer)[0] is the direction the placer looks most along, so looking
            // mostly east gives EAST; with no placer the storage fills UP.
            be.rotate(placer == null ? Direction.UP : Direction.orderedByNearest(placer)[0]);
            be.setUpdateConnectivity();
            be.sendData();
        });
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public Class<BulkStorageBlockEntity> getBlockEntityClass() {
        return BulkStorageBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends BulkStorageBlockEntity> getBlockEntityType() {
        return MTPBlockEntitiesinit.BULK_STORAGE_BLOCK_ENTITY.get();
    }
}
