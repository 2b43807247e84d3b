// Stand-in for Minecraft's LayerDefinitions: the model layers known to the client (Fabric's EntityModelLayerRegistry adds to them).
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class LayerDefinitions {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

	public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
		if (LAYERS.putIfAbsent(location, definition) != null) throw new IllegalStateException("Duplicate model layer " + location);
	}

	public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
		Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
		LAYERS.forEach((loc, def) -> roots.put(loc, def.get()));
		return roots;
	}
}
