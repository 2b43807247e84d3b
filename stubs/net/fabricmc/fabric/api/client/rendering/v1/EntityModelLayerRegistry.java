// Stand-in for Fabric API's EntityModelLayerRegistry: adds mod model layers to the client's layer definitions.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class EntityModelLayerRegistry {
	private EntityModelLayerRegistry() {
	}

	public static void registerModelLayer(ModelLayerLocation modelLayer, TexturedModelDataProvider provider) {
		LayerDefinitions.register(modelLayer, provider::createModelData);
	}

	@FunctionalInterface
	public interface TexturedModelDataProvider {
		LayerDefinition createModelData();
	}
}
