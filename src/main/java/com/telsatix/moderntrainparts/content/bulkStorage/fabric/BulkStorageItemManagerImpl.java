/*
 * Loads item-to-block mappings for bulk storage from json files under the bulkstorage_items data
 * directory on each resource reload. Each file is one json object whose keys are item ids and
 * whose string values are block ids. apply clears the shared ITEM_TO_BLOCKSTATE_MAP inherited from
 * BulkStorageItemManager, then fills it from every valid pair, mapping the item to the block's
 * default state. A file whose path is default never replaces a mapping that is already present.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.fabric;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageItemManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_151;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_7923;

public class BulkStorageItemManagerImpl extends BulkStorageItemManager {
    public static class ReloadListener extends class_4309 implements IdentifiableResourceReloadListener {
        private static final Gson GSON = new Gson();
        /**
         * Single shared listener, which CommonEventsFabric registers with the resource manager.
         */
        public static final BulkStorageItemManagerImpl.ReloadListener INSTANCE = new ReloadListener();

        protected ReloadListener() {
            // Gson parses every json file found under the bulkstorage_items directory, and the
            // resulting map passed to apply is keyed by file location.
            super(GSON, "bulkstorage_items");
        }

        /**
         * Returns null rather than an empty Optional when the id is unregistered or the ResourceLocation
         * constructor rejects the key.
         */
        public static class_1792 getItemFromName(String key) {
            try {
                Optional<class_1792> item = class_7923.field_41178.method_17966(new class_2960(key));

                if (item.isEmpty()) {
                    return null;
                }

                return item.get();
            } catch (class_151 ignored) {
                return null;
            }
        }

        /**
         * Same lookup as getItemFromName but against the block registry. It returns null for an
         * unknown id or a key the ResourceLocation constructor rejects.
         */
        public static class_2248 getBlockFromName(String key) {
            try {
                Optional<class_2248> item = class_7923.field_41175.method_17966(new class_2960(key));

                if (item.isEmpty()) {
                    return null;
                }

                return item.get();
            } catch (class_151 ignored) {
                return null;
            }
        }

        protected void apply(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler) {
            // Clearing first means mappings removed from the data do not survive a reload.
            BulkStorageItemManager.clear();
            for (var entry : map.entrySet()) {
                // A file whose top level is not an object, such as an array, is skipped as a
                // whole.
                if (!entry.getValue().isJsonObject()) {
                    continue;
                }

                class_2960 location = entry.getKey();
                JsonObject ob = entry.getValue().getAsJsonObject();

                // Prints each file's path to standard output on every reload.
                System.out.println(location.method_12832());

                for (var sublocation : ob.entrySet()) {
                    // Values that are numbers, booleans, arrays or objects are skipped without a
                    // warning; only string block ids go on.
                    if (!sublocation.getValue().isJsonPrimitive() || !sublocation.getValue().getAsJsonPrimitive().isString()) {
                        continue;
                    }

                    // Both ids are resolved before either is checked, so a pair where both ids are
                    // bad logs only the block warning.
                    class_2248 block = getBlockFromName(sublocation.getValue().getAsString());
                    class_1792 key = getItemFromName(sublocation.getKey());

                    if (block == null) {
                        Moderntrainparts.LOGGER.warn(sublocation.getValue().getAsString() + " is not a valid block for the bulkstorage.");
                        continue;
                    }

                    if (key == null) {
                        Moderntrainparts.LOGGER.warn(sublocation.getKey() + " is not a valid item for the bulkstorage.");
                        continue;
                    }

                    // A non-default file always wins over default for the same item. If default is
                    // read first, its entry is put and later overwritten. If the other file is
                    // read first, this check skips the default entry. Between two non-default
                    // files, the one read last wins.
                    if(location.method_12832().equals("default") && BulkStorageItemManagerImpl.ITEM_TO_BLOCKSTATE_MAP.containsKey(key)) {
                        continue;
                    }

                    // Entries from any other file overwrite earlier ones. The stored value is the
                    // block's default state, not the block.
                    BulkStorageItemManagerImpl.ITEM_TO_BLOCKSTATE_MAP.put(key, block.method_9564());
                }
            }
         }

        // Reload callback; hands the prepared json map to apply
        @Override
        protected void method_18788(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler) {
            apply(map, resourceManager, profiler);
        }

        @Override
        public class_2960 getFabricId() {
            // Id that Fabric uses for this listener, in the mod's namespace.
            return Moderntrainparts.asResource("bulkstorage_items");
        }
    }
}
