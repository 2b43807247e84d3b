// Stand-in for Porting Lib's BlockModelBuilder: a block model builder.
package io.github.fabricators_of_create.porting_lib.models.generators.block;

import io.github.fabricators_of_create.porting_lib.models.generators.ModelBuilder;
import net.minecraft.resources.ResourceLocation;

public class BlockModelBuilder extends ModelBuilder<BlockModelBuilder> {
	public BlockModelBuilder(ResourceLocation location) {
		super(location);
	}
}
