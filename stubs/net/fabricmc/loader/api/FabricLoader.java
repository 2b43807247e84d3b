// Stand-in for Fabric Loader's FabricLoader: the game folders and the mods' fabric.mod.json data.
package net.fabricmc.loader.api;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

import com.google.gson.*;

public final class FabricLoader {
	private static FabricLoader instance;
	private final Path gameDir = Path.of(System.getProperty("game.dir", "run")).toAbsolutePath();
	private final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(r).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() {
		if (instance == null) {
			instance = new FabricLoader();
		}
		return instance;
	}

	public Path getGameDir() {
		return gameDir;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	// Creates the entrypoint objects listed under key in every fabric.mod.json, in order.
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(key)) {
				continue;
			}
			for (JsonElement e : entrypoints.getAsJsonArray(key)) {
				// Only a class name with a no-argument constructor works here; Fabric Loader's
				// default adapter also accepts Class::method and Class::field values, which fail
				// in this stub.
				String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
				try {
					Class<?> c = Class.forName(name, true, FabricLoader.class.getClassLoader());
					out.add(type.cast(c.getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException ex) {
					throw new RuntimeException("Could not create entrypoint " + name + " of " + mod.get("id"), ex);
				}
			}
		}
		return out;
	}
}
