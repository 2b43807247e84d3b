/*
 * Forge-side bulk storage block: it creates its block type, derives a comparator value from its
 * block entity's item handler, and on removal drops that block's own items and splits the storage
 * network.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.forge;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlock;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.simibubi.create.api.connectivity.ConnectivityHandler;
import com.simibubi.create.foundation.item.ItemHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class BulkStorageBlockImpl extends BulkStorageBlock {
	
	protected BulkStorageBlockImpl(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	public static BulkStorageBlock create(BlockBehaviour.Properties properties) {
		return new BulkStorageBlockImpl(properties);
	}
	
	@Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // The capability is the network's combined handler, so the signal reflects the whole
        // network; it is 0 when there is no block entity or no handler.
        return getBlockEntityOptional(level, pos).map(be -> be.getCapability(ForgeCapabilities.ITEM_HANDLER))
        		.map(handlerOptional -> handlerOptional.map(ItemHelper::calcRedstoneFromInventory)
        				.orElse(0))
        		.orElse(0);
    }
    
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean pIsMoving) {
        // Runs only when a block entity existed and the block changes or the new state has none;
        // contents are dropped before the multiblock is split.
        if (state.m_155947_() && (state.m_60734_() != newState.m_60734_() || !newState.m_155947_())) {
            BlockEntity te = world.m_7702_(pos);
            if (!(te instanceof BulkStorageBlockEntityImpl vaultTE))
                return;
            ItemHelper.dropContents(world, pos, vaultTE.inventory);
            world.m_46747_(pos);
            BulkStorageBlockEntity.splitMultiblock(vaultTE);
            ConnectivityHandler.splitMulti(vaultTE);
        }
    }
}
