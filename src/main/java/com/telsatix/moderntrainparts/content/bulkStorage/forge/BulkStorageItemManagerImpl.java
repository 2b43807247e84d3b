/*
 * Loads data-pack JSON files from the bulkstorage_items folder into BulkStorageItemManager's
 * item-to-block-state map whenever resources reload. Each file is an object whose keys are item
 * names and whose string values are block names. ReloadListener.apply clears the map, resolves
 * both names through the built-in registries, logs and skips any pair that does not resolve, and
 * stores the rest. An entry from a default file never beats one from any other file. Among other
 * files the last one processed wins, and among default files the first one does.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.forge;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageItemManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Optional;

import net.minecraft.ResourceLocationException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BulkStorageItemManagerImpl extends BulkStorageItemManager {
    /**
     * Used through the shared INSTANCE. The constructor hands the folder name to the superclass,
     * which gathers the JSON files under it keyed by resource location.
     */
    public static class ReloadListener extends SimpleJsonResourceReloadListener {
        private static final Gson GSON = new Gson();
        public static final ReloadListener INSTANCE = new ReloadListener();

        protected ReloadListener() {
            super(GSON, "bulkstorage_items");
        }

        /**
         * Returns null rather than throwing when the name is malformed (ResourceLocationException)
         * or absent from BuiltInRegistries.f_257033_, so callers must null-check.
         */
        public static Item getItemFromName(final String name) {
            try {
                final Optional<Item> optional = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(name));
                if (!optional.isPresent()) {
                    return null;
                }
                return optional.get();
            }
            catch (ResourceLocationException ex) {
                return null;
            }
        }

        /**
         * Performs the same lookup as getItemFromName, but against BuiltInRegistries.f_256975_,
         * and also returns null on a bad or unknown name.
         */
        public static Block getBlockFromName(final String name) {
            try {
                final Optional<Block> optional = BuiltInRegistries.f_256975_.m_6612_(new ResourceLocation(name));
                if (!optional.isPresent()) {
                    return null;
                }
                return optional.get();
            }
            catch (ResourceLocationException ex) {
                return null;
            }
        }

        @Override
        protected void apply(final Map<ResourceLocation, JsonElement> map, final ResourceManager resourceManager, final ProfilerFiller profilerFiller) {
            // Clearing first means mappings from removed or changed files do not survive a reload.
            BulkStorageItemManagerImpl.clear();
            for (final Map.Entry<ResourceLocation, JsonElement> entry : map.entrySet()) {
                final JsonElement jsonElement = entry.getValue();
                // Top-level elements that are not objects, such as arrays, are skipped without a
                // warning.
                if (jsonElement.isJsonObject()) {
                    final ResourceLocation key = entry.getKey();
                    final JsonObject asJsonObject = jsonElement.getAsJsonObject();
                    // Prints each file's path to standard output as it is processed.
                    System.out.println(key.m_135815_());
                    for (final Map.Entry<String, JsonElement> mapping : asJsonObject.entrySet()) {
                        // Only string values are accepted; a number or nested object given for an
                        // item is ignored silently.
                        if (mapping.getValue().isJsonPrimitive() && mapping.getValue().getAsJsonPrimitive().isString()) {
                            final Block blockFromName = getBlockFromName(mapping.getValue().getAsString());
                            final Item itemFromName = ReloadListener.getItemFromName(mapping.getKey());
                            // The block is checked before the item. For {"bad:item": "bad:block"},
                            // only the block warning is logged and the pair is dropped.
                            if (blockFromName == null) {
                                Moderntrainparts.LOGGER.warn(mapping.getValue().getAsString() + " is not a valid block for the bulkstorage.");
                            }
                            else if (itemFromName == null) {
                                Moderntrainparts.LOGGER.warn(mapping.getKey() + " is not a valid item for the bulkstorage.");
                            }
                            else {
                                // entries from "default" files never replace an existing mapping
                                if (key.m_135815_().equals("default") && BulkStorageItemManagerImpl.ITEM_TO_BLOCKSTATE_MAP.containsKey(itemFromName)) {
                                    continue;
                                }
                                // Stores blockFromName.m_49966_() instead of the Block itself.
                                // This replaces any earlier mapping for the item.
                                BulkStorageItemManagerImpl.ITEM_TO_BLOCKSTATE_MAP.put(itemFromName, blockFromName.m_49966_());
                            }
                        }
                    }
                }
            }
        }
    }
}
