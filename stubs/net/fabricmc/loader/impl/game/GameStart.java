// Stand-in for Fabric Loader's game provider: inside the Knot class loader, creates the game, runs the mods' entrypoints, configs, data and datagen.
package net.fabricmc.loader.impl.game;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import com.google.gson.*;
import com.tterrag.registrate.AbstractRegistrate;

import fuzs.forgeconfigapiport.api.config.v2.ForgeConfigRegistry;
import io.github.fabricators_of_create.porting_lib.event.client.ParticleManagerRegistrationCallback;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.resource.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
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

	// A data reload over the class path's data/ (the mod's own) plus the --data folders: block and item tags
	// (each pack's file adds to its tag), block loot tables (a later pack's table replaces an earlier one),
	// then every SERVER_DATA reload listener.
	public static void reloadData() {
		MultiPackResourceManager manager = MultiPackResourceManager.fromClassPath(PackType.SERVER_DATA, GameStart.class.getClassLoader(), dataPacks);
		loadTags(BuiltInRegistries.f_256975_, Registries.f_256747_, manager, "tags/blocks");
		loadTags(BuiltInRegistries.f_257033_, Registries.f_256913_, manager, "tags/items");
		Block.LOOT_TABLES.clear();
		manager.listResources("loot_tables/blocks", id -> id.m_135815_().endsWith(".json")).forEach((file, resource) -> {
			// Each item entry of each pool drops once; rolls, conditions and functions are not read.
			JsonObject table = json(resource);
			List<Item> drops = new ArrayList<>();
			if (table.has("pools"))
				for (JsonElement pool : table.getAsJsonArray("pools"))
					for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
						if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
							drops.add(BuiltInRegistries.f_257033_.get(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString())));
			String path = file.m_135815_();
			Block.LOOT_TABLES.put(new ResourceLocation(file.m_135827_(), path.substring("loot_tables/".length(), path.length() - 5)), drops);
		});
		for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(PackType.SERVER_DATA).getListeners()) {
			// Listeners run one after another on this thread, each joined before the next starts,
			// and the barrier passes at once; Minecraft runs them together on worker executors and
			// waits at the barrier until all have prepared.
			listener.reload(CompletableFuture::completedFuture, manager, InactiveProfiler.INSTANCE, InactiveProfiler.INSTANCE, Runnable::run, Runnable::run).join();
		}
	}

	// Element ids only; tag references are not read.
	private static <T> void loadTags(Registry<T> registry, ResourceKey<Registry<T>> key, MultiPackResourceManager manager, String dir) {
		registry.resetTags();
		manager.listResourceStacks(dir, id -> id.m_135815_().endsWith(".json")).forEach((file, stack) -> {
			String path = file.m_135815_();
			// A tag file's replace flag is not read, so every pack adds to the tag; in Minecraft a
			// later file with replace set to true drops what earlier packs gave.
			TagKey<T> tag = TagKey.m_203882_(key, new ResourceLocation(file.m_135827_(), path.substring(dir.length() + 1, path.length() - 5)));
			for (Resource resource : stack)
				for (JsonElement value : json(resource).getAsJsonArray("values"))
					registry.m_6612_(ResourceLocation.tryParse(value.getAsString())).ifPresent(v -> registry.addToTag(tag, v));
		});
	}

	private static JsonObject json(Resource resource) {
		try (Reader reader = resource.openAsReader()) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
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
