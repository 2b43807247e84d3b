// Stand-in for Registrate's RegistrateItemModelProvider: the item models of one registrate.
package com.tterrag.registrate.providers;

import io.github.fabricators_of_create.porting_lib.models.generators.item.ItemModelProvider;

public class RegistrateItemModelProvider extends ItemModelProvider implements RegistrateProvider {
	public RegistrateItemModelProvider(String modid) {
		super(modid);
	}
}
