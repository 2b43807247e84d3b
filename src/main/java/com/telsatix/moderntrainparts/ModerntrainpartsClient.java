/*
 * Runs the client setup shared by the platforms: init registers the pantograph model layer with
 * PantographRenderer's body-layer factory, then the receivers for server-to-client packets.
 * registerModelLayer is the platform hook that carries the layer to the implementation.
 */
package com.telsatix.moderntrainparts;

import com.telsatix.moderntrainparts.content.pantograph.PantographRenderer;
import com.telsatix.moderntrainparts.fabric.ModerntrainpartsClientImpl;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Shared client setup: the pantograph's model layer and the receivers of server-to-client packets.
 */
public class ModerntrainpartsClient {
    public static void init() {
        registerModelLayer(PantographRenderer.LAYER_LOCATION, PantographRenderer::createBodyLayer);
        MTPPacketsInit.PACKETS.registerS2CReceivers();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerModelLayer(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
        // The supplier is handed on without being called.
        ModerntrainpartsClientImpl.registerModelLayer(layerLocation, supplier);
    }
}
