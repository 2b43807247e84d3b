// Stand-in for Minecraft's BlockEntityRendererProvider: makes a renderer from the client's context.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
		// The layers registered when the context is made, as the game's model set after a resource reload.
		private final Map<ModelLayerLocation, LayerDefinition> roots = LayerDefinitions.createRoots();

		public ModelPart m_173582_(ModelLayerLocation location) {
			LayerDefinition def = roots.get(location);
			if (def == null) throw new IllegalArgumentException("No model for layer " + location);
			return def.bakeRoot();
		}
	}
}
