// Stand-in for Create's ConfigBase: a config class whose typed values bind to a ForgeConfigSpec.
package com.simibubi.create.foundation.config;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;

public abstract class ConfigBase {
	public ForgeConfigSpec specification;
	/**
	 * Only int values exist in this stub; Create's ConfigBase also makes boolean, float, enum and
	 * group entries.
	 */
	protected final List<ConfigInt> allValues = new ArrayList<>();

	public abstract String getName();

	public void registerAll(ForgeConfigSpec.Builder builder) {
		for (ConfigInt value : allValues)
			value.register(builder);
	}

	public void onLoad() {}

	public void onReload() {}

	protected ConfigInt i(int current, int min, int max, String name, String... comment) {
		ConfigInt value = new ConfigInt(current, min, max, name, comment);
		allValues.add(value);
		return value;
	}

	public class ConfigInt {
		private final int current, min, max;
		private final String name;
		private final String[] comment;
		private ForgeConfigSpec.IntValue value;

		ConfigInt(int current, int min, int max, String name, String... comment) {
			this.current = current;
			this.min = min;
			this.max = max;
			this.name = name;
			this.comment = comment;
		}

		void register(ForgeConfigSpec.Builder builder) {
			if (comment.length > 0)
				builder.comment(comment);
			value = builder.defineInRange(name, current, min, max);
		}

		public Integer get() {
			return value.get();
		}
	}
}
