// Stand-in for Minecraft's ResourceLocation: a "namespace:path" id, validated like the game does.
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
		this.path = path;
		if (!valid(this.namespace, false))
			throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + this.namespace + ":" + path);
		if (!valid(path, true))
			throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + this.namespace + ":" + path);
	}

	public ResourceLocation(String id) {
		this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.indexOf(':') >= 0 ? id.substring(id.indexOf(':') + 1) : id);
	}

	private static boolean valid(String s, boolean path) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || (path && c == '/')))
				return false;
		}
		return true;
	}

	public static ResourceLocation tryParse(String id) {
		try {
			return new ResourceLocation(id);
		} catch (ResourceLocationException e) {
			return null;
		}
	}

	public String m_135827_() {
		return namespace;
	}

	public String m_135815_() {
		return path;
	}

	public ResourceLocation withPrefix(String prefix) {
		return new ResourceLocation(namespace, prefix + path);
	}

	public String toLanguageKey(String type) {
		return type + "." + namespace + "." + path.replace('/', '.');
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
