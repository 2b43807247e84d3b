// Stand-in for Forge's ModConfig: one mod's config spec bound to its TOML file under the config folder.
package net.minecraftforge.fml.config;

import java.io.*;
import java.nio.file.*;
import java.util.Locale;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import fuzs.forgeconfigapiport.api.config.v2.ModConfigEvents;
import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;
	private final String fileName;
	private Path file;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
		this.fileName = modId + "-" + type.extension() + ".toml";
	}

	public Type getType() {
		return type;
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return fileName;
	}

	public Path getFullPath() {
		return file;
	}

	// Reads (or creates with the defaults) configDir/fileName, then fires the loading event.
	public void load(Path configDir) {
		file = configDir.resolve(fileName);
		read();
		ModConfigEvents.loading(modId).invoker().onModConfigLoading(this);
	}

	// Re-reads the file after it changed, then fires the reloading event.
	public void reload() {
		read();
		ModConfigEvents.reloading(modId).invoker().onModConfigReloading(this);
	}

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			try (Writer w = Files.newBufferedWriter(file)) {
				TomlFormat.instance().createWriter().write(spec.toConfig(), w);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void read() {
		CommentedConfig read = TomlFormat.newConfig();
		if (Files.exists(file)) {
			try (Reader r = Files.newBufferedReader(file)) {
				read = TomlFormat.instance().createParser().parse(r);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		if (spec.load(read) || !Files.exists(file)) {
			save();
		}
	}

	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() {
			return name().toLowerCase(Locale.ROOT);
		}
	}
}
