// Stand-in for Porting Lib's BlockModelProvider: the block/ model folder of a mod.
package io.github.fabricators_of_create.porting_lib.models.generators.block;

import io.github.fabricators_of_create.porting_lib.models.generators.ModelProvider;

public class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
	public BlockModelProvider(String modid) {
		super(modid, "block", BlockModelBuilder::new);
	}
}
