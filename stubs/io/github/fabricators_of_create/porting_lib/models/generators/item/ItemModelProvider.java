// Stand-in for Porting Lib's ItemModelProvider: the item/ model folder of a mod.
package io.github.fabricators_of_create.porting_lib.models.generators.item;

import io.github.fabricators_of_create.porting_lib.models.generators.ModelProvider;

public class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
	public ItemModelProvider(String modid) {
		super(modid, "item", ItemModelBuilder::new);
	}
}
