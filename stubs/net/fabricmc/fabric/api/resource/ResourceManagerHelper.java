// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners registered per pack type, in order.
package net.fabricmc.fabric.api.resource;

import java.util.*;

import net.minecraft.server.packs.PackType;

public final class ResourceManagerHelper {
	private static final Map<PackType, ResourceManagerHelper> HELPERS = new EnumMap<>(PackType.class);
	private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

	private ResourceManagerHelper() {
	}

	public static ResourceManagerHelper get(PackType type) {
		return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
	}

	public void registerReloadListener(IdentifiableResourceReloadListener listener) {
		listeners.add(listener);
	}

	// The registered listeners in registration order (what the game runs on a reload).
	public List<IdentifiableResourceReloadListener> getListeners() {
		return Collections.unmodifiableList(listeners);
	}
}
