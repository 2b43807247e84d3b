// Stand-in for Porting Lib's ModelProvider: makes and keeps the model builders of one folder (block/ or item/) of a mod.
package io.github.fabricators_of_create.porting_lib.models.generators;

import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public abstract class ModelProvider<T extends ModelBuilder<T>> {
	protected final String modid, folder;
	private final Function<ResourceLocation, T> factory;
	public final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

	protected ModelProvider(String modid, String folder, Function<ResourceLocation, T> factory) {
		this.modid = modid;
		this.folder = folder;
		this.factory = factory;
	}

	public T withExistingParent(String name, ResourceLocation parent) {
		ResourceLocation loc = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(modid, name);
		if (!loc.m_135815_().contains("/")) loc = new ResourceLocation(loc.m_135827_(), folder + "/" + loc.m_135815_());
		T b = generatedModels.computeIfAbsent(loc, factory);
		// Takes the parent as given, where the library's provider looks the parent model up and
		// fails if no known pack has it.
		b.parent = parent;
		return b;
	}

	public ResourceLocation modLoc(String path) {
		return new ResourceLocation(modid, path);
	}

	public ResourceLocation mcLoc(String path) {
		return new ResourceLocation("minecraft", path);
	}
}
