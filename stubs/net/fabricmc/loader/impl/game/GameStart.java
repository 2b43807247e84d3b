// Stand-in for Fabric Loader's game provider: inside the Knot class loader, creates the game, runs the mods' entrypoints, configs, data and datagen.
package net.fabricmc.loader.impl.game;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import com.tterrag.registrate.AbstractRegistrate;

import fuzs.forgeconfigapiport.api.config.v2.ForgeConfigRegistry;
import io.github.fabricators_of_create.porting_lib.event.client.ParticleManagerRegistrationCallback;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.resource.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class GameStart {
	private static final String MOD_ID = "moderntrainparts";
	private static MinecraftServer server;
	private static List<Path> dataPacks = List.of();

	private GameStart() {
	}

	// The game this boot created.
	public static MinecraftServer server() {
		return server;
	}

	// Called by KnotClient in the Knot class loader. appliedMixins: target class -> mixins, filled as classes load.
	public static void run(String[] args, Map<String, List<String>> appliedMixins, List<String> mixinTargets) throws Throwable {
		Path datagen = null;
		List<Path> packs = new ArrayList<>();
		int i = 0;
		for (; i < args.length && args[i].startsWith("--"); i += 2) {
			if (i + 1 >= args.length) {
				throw new IllegalArgumentException("Missing value of " + args[i]);
			}
			switch (args[i]) {
				case "--datagen" -> datagen = Path.of(args[i + 1]);
				case "--data" -> packs.add(Path.of(args[i + 1]));
				default -> throw new IllegalArgumentException("Unknown option " + args[i] + "; usage: [--datagen DIR] [--data DIR]... [CLASS [ARGS...]]");
			}
		}
		FabricLoader loader = FabricLoader.getInstance();
		server = new MinecraftServer(loader.getGameDir());
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		// The client's particle engine takes its providers once the client mods are set up.
		ParticleManagerRegistrationCallback.EVENT.invoker().onParticleManagerRegistration();
		ForgeConfigRegistry.INSTANCE.loadAll(loader.getConfigDir());
		dataPacks = List.copyOf(packs);
		reloadData();
		if (datagen != null) {
			AbstractRegistrate.runDataGen(datagen);
			System.out.println("datagen: wrote " + datagen.toAbsolutePath());
		}
		// Load every mixin target so the report shows what Mixin applied.
		for (String target : mixinTargets) {
			Class.forName(target, false, GameStart.class.getClassLoader());
		}
		report(loader, appliedMixins);
		if (i < args.length) {
			try {
				Class.forName(args[i], true, GameStart.class.getClassLoader()).getMethod("main", String[].class)
						.invoke(null, (Object) Arrays.copyOfRange(args, i + 1, args.length));
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}

	// A data reload: every SERVER_DATA reload listener over the class path's data/ plus the --data folders.
	public static void reloadData() {
		ResourceManager manager = MultiPackResourceManager.fromClassPath(PackType.SERVER_DATA, GameStart.class.getClassLoader(), dataPacks);
		for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(PackType.SERVER_DATA).getListeners()) {
			listener.reload(CompletableFuture::completedFuture, manager, InactiveProfiler.INSTANCE, InactiveProfiler.INSTANCE, Runnable::run, Runnable::run).join();
		}
	}

	private static void report(FabricLoader loader, Map<String, List<String>> appliedMixins) {
		System.out.println("game dir: " + loader.getGameDir());
		list("blocks", BuiltInRegistries.f_256975_);
		list("items", BuiltInRegistries.f_257033_);
		list("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE);
		for (ResourceLocation id : ids(BuiltInRegistries.f_279662_)) {
			CreativeModeTab tab = BuiltInRegistries.f_279662_.get(id);
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
			System.out.println("creative tab " + id + " (" + tab.getDisplayItems().size() + " items):");
			tab.getDisplayItems().forEach(stack -> System.out.println("  " + BuiltInRegistries.f_257033_.getKey(stack.m_41720_())));
		}
		for (ModConfig config : ForgeConfigRegistry.INSTANCE.getConfigs()) {
			System.out.println("config " + config.getFileName() + " (" + config.getType() + "):");
			for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
				System.out.println("  " + String.join(".", value.getPath()) + " = " + value.get());
			}
		}
		System.out.println("mixins applied (" + appliedMixins.size() + " classes):");
		appliedMixins.forEach((target, mixins) -> System.out.println("  " + target + " <- " + String.join(", ", mixins)));
		System.out.println("reload listeners (server data):");
		ResourceManagerHelper.get(PackType.SERVER_DATA).getListeners().forEach(l -> System.out.println("  " + l.getFabricId()));
	}

	private static List<ResourceLocation> ids(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.m_135827_().equals(MOD_ID)).sorted().collect(Collectors.toList());
	}

	private static void list(String what, Registry<?> registry) {
		List<ResourceLocation> ids = ids(registry);
		System.out.println(what + " (" + ids.size() + "):");
		ids.forEach(id -> System.out.println("  " + id));
	}
}
