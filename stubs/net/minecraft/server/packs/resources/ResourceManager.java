// Stand-in for Minecraft's ResourceManager: finds pack files by folder.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
	// Every file under <ns>/<path>/ whose id passes the filter (top-most pack wins).
	Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
}
