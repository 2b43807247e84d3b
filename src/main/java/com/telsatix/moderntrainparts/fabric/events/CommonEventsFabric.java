/*
 * Registers the shared bulk storage reload listener with Fabric's resource manager helper when
 * init is called. After that, its item-to-block mappings are rebuilt on every reload of that
 * resource type.
 */
package com.telsatix.moderntrainparts.fabric.events;

import com.telsatix.moderntrainparts.content.bulkStorage.fabric.BulkStorageItemManagerImpl;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;

public class CommonEventsFabric {
    public static void init() {
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(BulkStorageItemManagerImpl.ReloadListener.INSTANCE);
    }
}
