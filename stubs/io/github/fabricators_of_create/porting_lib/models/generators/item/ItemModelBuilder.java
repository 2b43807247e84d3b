// Stand-in for Porting Lib's ItemModelBuilder: an item model builder.
package io.github.fabricators_of_create.porting_lib.models.generators.item;

import io.github.fabricators_of_create.porting_lib.models.generators.ModelBuilder;
import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
	public ItemModelBuilder(ResourceLocation location) {
		super(location);
	}
}
