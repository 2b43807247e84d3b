// Stand-in for Registrate's RegistrateBlockstateProvider: collects blockstate variants and the block models they name.
package com.tterrag.registrate.providers;

import com.google.gson.JsonObject;
import io.github.fabricators_of_create.porting_lib.models.generators.ModelFile;
import io.github.fabricators_of_create.porting_lib.models.generators.block.BlockModelProvider;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class RegistrateBlockstateProvider {
	private final BlockModelProvider models;
	public final Map<ResourceLocation, JsonObject> blockstates = new LinkedHashMap<>();

	public RegistrateBlockstateProvider(String modid) {
		models = new BlockModelProvider(modid);
	}

	public BlockModelProvider models() {
		return models;
	}

	public ResourceLocation modLoc(String path) {
		return models.modLoc(path);
	}

	// Adds the variant for one state (key "prop=value,..." sorted by property name, "" for a stateless block).
	public void variant(ResourceLocation block, String stateKey, ModelFile model, int x, int y) {
		JsonObject v = new JsonObject();
		v.addProperty("model", model.getLocation().toString());
		if (x != 0) v.addProperty("x", x);
		if (y != 0) v.addProperty("y", y);
		JsonObject variants = blockstates.computeIfAbsent(block, b -> {
			JsonObject o = new JsonObject();
			o.add("variants", new JsonObject());
			return o;
		}).getAsJsonObject("variants");
		variants.add(stateKey, v);
	}

	// A full cube with the texture block/<name> on every side, as one variant.
	public void simpleBlock(ResourceLocation block) {
		String path = "block/" + block.m_135815_();
		ResourceLocation tex = new ResourceLocation(block.m_135827_(), path);
		variant(block, "", models.withExistingParent(tex.toString(), models.mcLoc("block/cube_all")).texture("all", tex), 0, 0);
	}
}
