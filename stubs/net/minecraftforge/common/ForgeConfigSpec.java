// Stand-in for Forge's ForgeConfigSpec: typed config values with comments and ranges, read from and written to TOML.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> comments;
	private boolean loaded;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
		this.values = values;
		this.comments = comments;
	}

	/**
	 * A read-only list in definition order; Forge's getValues returns a config tree keyed by path
	 * instead.
	 */
	public List<ConfigValue<?>> getValues() {
		return Collections.unmodifiableList(values);
	}

	// Takes each value from the file config (missing or invalid: the default); returns true if the file needs rewriting.
	public boolean load(CommentedConfig file) {
		// Forge has no such load method: it takes the file through acceptConfig and checks and
		// repairs it with isCorrect and correct.
		boolean corrected = false;
		for (ConfigValue<?> value : values) {
			corrected |= !value.read(file.get(value.path));
		}
		loaded = true;
		return corrected;
	}

	// The current values with their comments, in definition order.
	public CommentedConfig toConfig() {
		CommentedConfig out = TomlFormat.instance().createConfig(LinkedHashMap::new);
		for (ConfigValue<?> value : values) {
			out.set(value.path, value.value);
		}
		comments.forEach((path, comment) -> {
			if (out.contains(path)) {
				out.setComment(path, comment);
			}
		});
		return out;
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> comments = new LinkedHashMap<>();
		private String comment;

		public Builder comment(String... lines) {
			comment = " " + String.join("\n ", lines);
			return this;
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			List<String> fullPath = List.of(path.split("\\."));
			comments.put(fullPath, (comment == null ? "" : comment + "\n") + " Range: " + min + " ~ " + max);
			comment = null;
			IntValue value = new IntValue(fullPath, defaultValue, min, max);
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values), new LinkedHashMap<>(comments));
			values.forEach(v -> v.spec = spec);
			return spec;
		}
	}

	public abstract static class ConfigValue<T> implements Supplier<T> {
		final List<String> path;
		private final T defaultValue;
		private ForgeConfigSpec spec;
		T value;

		ConfigValue(List<String> path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		public List<String> getPath() {
			return path;
		}

		@Override
		public T get() {
			if (spec == null || !spec.loaded) {
				throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
			}
			return value;
		}

		// Takes a raw file value; false (and the default) when it is missing or invalid.
		abstract boolean read(Object raw);

		void reset() {
			value = defaultValue;
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min;
		private final int max;

		IntValue(List<String> path, int defaultValue, int min, int max) {
			super(path, defaultValue);
			this.min = min;
			this.max = max;
		}

		@Override
		boolean read(Object raw) {
			if (raw instanceof Number n && n.longValue() >= min && n.longValue() <= max && n.doubleValue() == n.longValue()) {
				value = n.intValue();
				return true;
			}
			reset();
			return false;
		}
	}
}
