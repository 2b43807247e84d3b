/*
 * Fabric client entry point: it runs the shared client setup, then the Fabric client event
 * registration.
 */
package com.telsatix.moderntrainparts.fabric;

import com.telsatix.moderntrainparts.ModerntrainpartsClient;
import com.telsatix.moderntrainparts.events.fabric.ClientEventsFabric;

import java.util.function.Supplier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

public class ModerntrainpartsClientImpl implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModerntrainpartsClient.init();
        ClientEventsFabric.init();
    }

    /**
     * Passes the supplier's get method to Fabric as the model layer's definition provider.
     */
    public static void registerModelLayer(class_5601 layerLocation, Supplier<class_5607> supplier) {
        EntityModelLayerRegistry.registerModelLayer(layerLocation, supplier::get);
    }
}
