/*
 * Lets Create carry a bulk storage block's items on a moving contraption by wrapping a Forge
 * ItemStackHandler. BulkMountedStorageTypeForge.mount builds an instance through fromVault, and
 * CODEC saves and loads only the wrapped handler. When the block is placed again, unmount writes
 * that handler back into the BulkStorageBlockEntityImpl at the position.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.forge;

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

public class BulkMountedStorageForge extends WrapperMountedItemStorage<ItemStackHandler> {

    protected BulkMountedStorageForge(MountedItemStorageType<?> type, ItemStackHandler handler) {
        super(type, handler);
    }

    /**
     * The codec decodes through this constructor. The storage type is looked up from
     * MTPMountedStorageTypesInitForge.BULK each time it runs, so the type itself is never
     * serialised.
     */
    protected BulkMountedStorageForge(ItemStackHandler handler) {
        this(MTPMountedStorageTypesInitForge.BULK.get(), handler);
    }

    /**
     * Only the handler's contents are encoded, using Create's item-stack-handler codec. Decoding
     * goes back through the one-argument constructor.
     */
    public static final Codec<BulkMountedStorageForge> CODEC = CreateCodecs.ITEM_STACK_HANDLER.xmap(BulkMountedStorageForge::new, storage -> storage.wrapped);

    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be) {
        // If the block entity is missing or of another class, this method writes the carried items
        // nowhere.
        if (be instanceof BulkStorageBlockEntityImpl vault) {
            vault.applyInventoryToBlock(wrapped);
        }
    }

    @Override
    public boolean handleInteraction(ServerPlayer player, Contraption contraption, StructureTemplate.StructureBlockInfo info) {
        // Returning false means this storage does not handle a player interacting with the block
        // on the contraption.
        return false;
    }

    public static BulkMountedStorageForge fromVault(BulkStorageBlockEntityImpl vault) {
        // Runs the block's current inventory through copyToItemStackHandler and wraps the
        // resulting handler.
        return new BulkMountedStorageForge(copyToItemStackHandler(vault.getInventoryOfBlock()));
    }
}
