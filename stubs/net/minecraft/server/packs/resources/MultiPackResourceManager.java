// Stand-in for Minecraft's MultiPackResourceManager: packs are folders (or jars) holding data/ or assets/; later packs win.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class MultiPackResourceManager implements ResourceManager {
	private final List<Path> typeRoots = new ArrayList<>();

	// Each pack root is a folder that contains the type's directory ("data" or "assets").
	public MultiPackResourceManager(PackType type, List<Path> packRoots) {
		for (Path root : packRoots) {
			Path dir = root.resolve(type.getDirectory());
			if (Files.isDirectory(dir))
				typeRoots.add(dir);
		}
	}

	// The class path packs (every class path entry with a data/ or assets/ folder), then the extra pack folders.
	public static MultiPackResourceManager fromClassPath(PackType type, ClassLoader loader, List<Path> extraPacks) {
		List<Path> roots = new ArrayList<>();
		try {
			for (Enumeration<URL> e = loader.getResources(type.getDirectory()); e.hasMoreElements(); ) {
				URI uri = e.nextElement().toURI();
				if ("jar".equals(uri.getScheme())) {
					try {
						FileSystems.newFileSystem(uri, Map.of());
					} catch (FileSystemAlreadyExistsException ignored) {
					}
				}
				roots.add(Paths.get(uri).getParent());
			}
		} catch (IOException | URISyntaxException ex) {
			throw new RuntimeException(ex);
		}
		roots.addAll(extraPacks);
		return new MultiPackResourceManager(type, roots);
	}

	// The namespace folders of one root.
	private static List<String> namespaces(Path root) {
		try (Stream<Path> s = Files.list(root)) {
			return s.filter(Files::isDirectory).map(p -> p.getFileName().toString().replace("/", "")).toList();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, Resource> out = new TreeMap<>();
		listResourceStacks(path, filter).forEach((id, stack) -> out.put(id, stack.get(stack.size() - 1)));
		return out;
	}

	// Every pack's file of each id, in pack order.
	public Map<ResourceLocation, List<Resource>> listResourceStacks(String path, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, List<Resource>> out = new TreeMap<>();
		for (Path root : typeRoots)
			for (String ns : namespaces(root)) {
				Path dir = root.resolve(ns).resolve(path);
				if (!Files.isDirectory(dir))
					continue;
				try (Stream<Path> s = Files.walk(dir)) {
					s.filter(Files::isRegularFile).forEach(f -> {
						String rel = root.resolve(ns).relativize(f).toString().replace('\\', '/');
						ResourceLocation id = ResourceLocation.tryParse(ns + ":" + rel);
						if (id != null && filter.test(id))
							out.computeIfAbsent(id, k -> new ArrayList<>()).add(new Resource(f));
					});
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		return out;
	}
}
