// Stand-in for Porting Lib's ModelFile: a model named by its location.
package io.github.fabricators_of_create.porting_lib.models.generators;

import net.minecraft.resources.ResourceLocation;

public class ModelFile {
	protected final ResourceLocation location;

	protected ModelFile(ResourceLocation location) {
		this.location = location;
	}

	public ResourceLocation getLocation() {
		return location;
	}
}
