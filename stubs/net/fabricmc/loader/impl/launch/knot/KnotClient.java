// Stand-in for Fabric Loader's KnotClient launcher: sets up Mixin, then boots the game with the mods in a fresh Knot class loader.
package net.fabricmc.loader.impl.launch.knot;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import org.objectweb.asm.*;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public final class KnotClient {
	private static boolean mixinReady;
	// The target classes of every mixin of the added configs.
	private static final List<String> MIXIN_TARGETS = new ArrayList<>();

	private KnotClient() {
	}

	// Args: [--datagen DIR] [--data DIR]... [CLASS [CLASS-ARGS...]]
	public static void main(String[] args) throws Exception {
		run(args);
	}

	// Boots a fresh game in this JVM (new class loader, game, registries) and runs CLASS's main in it;
	// an exception of CLASS's main is rethrown as it was thrown. Tests call this.
	public static synchronized void run(String... args) throws Exception {
		setupMixin();
		List<URL> urls = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			if (!entry.isEmpty()) {
				try {
					urls.add(new File(entry).toURI().toURL());
				} catch (MalformedURLException e) {
					throw new IllegalArgumentException(entry, e);
				}
			}
		}
		KnotClassLoader loader = new KnotClassLoader(urls.toArray(URL[]::new), KnotClient.class.getClassLoader());
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(loader);
		try {
			Method start = loader.loadClass("net.fabricmc.loader.impl.game.GameStart").getMethod("run", String[].class, Map.class, List.class);
			start.invoke(null, args, Collections.unmodifiableMap(loader.appliedMixins), Collections.unmodifiableList(MIXIN_TARGETS));
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof Error error) {
				throw error;
			}
			throw cause instanceof Exception ex ? ex : new RuntimeException(cause);
		} finally {
			thread.setContextClassLoader(previous);
			loader.close();
		}
	}

	// Once per JVM: Mixin's state is global. Adds the mixin configs named by every fabric.mod.json.
	private static void setupMixin() throws Exception {
		if (mixinReady) {
			return;
		}
		MixinBootstrap.init();
		for (URL url : Collections.list(KnotClient.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = JsonParser.parseReader(r).getAsJsonObject();
				if (mod.has("mixins")) {
					for (JsonElement e : mod.getAsJsonArray("mixins")) {
						String config = e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString();
						Mixins.addConfiguration(config);
						addTargets(config);
					}
				}
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		if (MixinServiceKnot.transformer == null) {
			throw new IllegalStateException("Mixin offered no transformer");
		}
		mixinReady = true;
	}

	// Reads the @Mixin targets of the config's mixin classes.
	private static void addTargets(String configName) throws IOException {
		JsonObject config;
		try (Reader r = new InputStreamReader(KnotClient.class.getClassLoader().getResourceAsStream(configName), StandardCharsets.UTF_8)) {
			config = JsonParser.parseReader(r).getAsJsonObject();
		}
		for (String key : List.of("mixins", "client", "server")) {
			if (!config.has(key)) {
				continue;
			}
			for (JsonElement mixin : config.getAsJsonArray(key)) {
				ClassNode node = new ClassNode();
				new ClassReader(MixinServiceKnot.classBytes(config.get("package").getAsString() + "." + mixin.getAsString())).accept(node, ClassReader.SKIP_CODE);
				for (AnnotationNode a : node.invisibleAnnotations) {
					if (a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) {
						for (int i = 0; i < a.values.size(); i += 2) {
							if (List.of("value", "targets").contains(a.values.get(i))) {
								for (Object target : (List<?>) a.values.get(i + 1)) {
									MIXIN_TARGETS.add(target instanceof Type t ? t.getClassName() : target.toString().replace('/', '.'));
								}
							}
						}
					}
				}
			}
		}
	}
}
