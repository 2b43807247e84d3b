// Stand-in for Forge Config API Port's ForgeConfigRegistry: registers mod configs; the game loads them from its config folder.
package fuzs.forgeconfigapiport.api.config.v2;

import java.nio.file.Path;
import java.util.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ForgeConfigRegistry {
	public static final ForgeConfigRegistry INSTANCE = new ForgeConfigRegistry();
	private final List<ModConfig> configs = new ArrayList<>();

	private ForgeConfigRegistry() {
	}

	public ModConfig register(String modId, ModConfig.Type type, ForgeConfigSpec spec) {
		ModConfig config = new ModConfig(type, spec, modId);
		configs.add(config);
		return config;
	}

	public List<ModConfig> getConfigs() {
		return Collections.unmodifiableList(configs);
	}

	// Loads every registered config from configDir (files created with the defaults when missing).
	public void loadAll(Path configDir) {
		configs.forEach(c -> c.load(configDir));
	}
}
