// Stand-in for Registrate's RegistrateItemModelProvider: the item models of one registrate, in the item/ model folder.
package com.tterrag.registrate.providers;

import io.github.fabricators_of_create.porting_lib.models.generators.ModelProvider;
import io.github.fabricators_of_create.porting_lib.models.generators.item.ItemModelBuilder;

public class RegistrateItemModelProvider extends ModelProvider<ItemModelBuilder> {
	public RegistrateItemModelProvider(String modid) {
		super(modid, "item", ItemModelBuilder::new);
	}
}
