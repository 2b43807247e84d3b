/*
 * Declares what a Forge bulk storage block entity exposes: its position, its material state, an
 * inventory that mounted storage reads, and applyInventoryToBlock to write items back after
 * unmounting.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public interface  BulkStorageBlockEntityForge {
    LazyOptional<IItemHandler> itemCapability = null;
    /**
     * Interface fields are implicitly static and final, so every implementor shares this one
     * handler; it is not held per block.
     */
    ItemStackHandler inventory = new ItemStackHandler();

    void initCapability();

    BlockPos getBlockPos();

    ItemStackHandler getInventoryOfBlock();

    BlockState getMaterial();
    void setMaterial(BlockState material);

    void applyInventoryToBlock(ItemStackHandler itemHandler);
}
