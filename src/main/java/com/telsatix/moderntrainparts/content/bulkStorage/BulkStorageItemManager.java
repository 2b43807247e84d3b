package com.telsatix.moderntrainparts.content.bulkStorage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Which block a bulk storage shows for an item, as read from the bulkstorage_items data files by
 * the platform's reload listener.
 */
public class BulkStorageItemManager {
    public static final Map<Item, BlockState> ITEM_TO_BLOCKSTATE_MAP = new HashMap<>();

    public static void clear() {
        ITEM_TO_BLOCKSTATE_MAP.clear();
    }
}
