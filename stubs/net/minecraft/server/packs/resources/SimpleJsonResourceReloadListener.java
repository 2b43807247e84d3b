// Stand-in for Minecraft's SimpleJsonResourceReloadListener: reads data/<ns>/<dir>/**.json into a map keyed by ns:relative-path.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
	private final Gson gson;
	private final String directory;

	public SimpleJsonResourceReloadListener(Gson gson, String directory) {
		this.gson = gson;
		this.directory = directory;
	}

	@Override
	protected Map<ResourceLocation, JsonElement> prepare(ResourceManager manager, ProfilerFiller profiler) {
		Map<ResourceLocation, JsonElement> out = new HashMap<>();
		int cut = directory.length() + 1;
		manager.listResources(directory, id -> id.m_135815_().endsWith(".json")).forEach((file, resource) -> {
			String p = file.m_135815_();
			ResourceLocation id = new ResourceLocation(file.m_135827_(), p.substring(cut, p.length() - 5));
			try (Reader reader = resource.openAsReader()) {
				JsonElement json = gson.fromJson(reader, JsonElement.class);
				if (json != null)
					out.put(id, json);
				else
					System.err.println("Couldn't load data file " + id + " from " + file + " as it's null or empty");
			} catch (IOException | JsonParseException | IllegalArgumentException e) {
				// Errors are printed to standard error, whereas Minecraft logs them; the file is
				// skipped either way.
				System.err.println("Couldn't parse data file " + id + " from " + file + ": " + e);
			}
		});
		return out;
	}
}
