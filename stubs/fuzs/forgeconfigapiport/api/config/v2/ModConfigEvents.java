// Stand-in for Forge Config API Port's ModConfigEvents: per-mod events fired when a config is loaded or reloaded.
package fuzs.forgeconfigapiport.api.config.v2;

import java.util.*;

import net.fabricmc.fabric.api.event.*;
import net.minecraftforge.fml.config.ModConfig;

public final class ModConfigEvents {
	private static final Map<String, Event<Loading>> LOADING = new HashMap<>();
	private static final Map<String, Event<Reloading>> RELOADING = new HashMap<>();

	private ModConfigEvents() {
	}

	public static Event<Loading> loading(String modId) {
		return LOADING.computeIfAbsent(modId, id -> EventFactory.createArrayBacked(Loading.class, listeners -> config -> {
			for (Loading listener : listeners) {
				listener.onModConfigLoading(config);
			}
		}));
	}

	public static Event<Reloading> reloading(String modId) {
		return RELOADING.computeIfAbsent(modId, id -> EventFactory.createArrayBacked(Reloading.class, listeners -> config -> {
			for (Reloading listener : listeners) {
				listener.onModConfigReloading(config);
			}
		}));
	}

	@FunctionalInterface
	public interface Loading {
		void onModConfigLoading(ModConfig config);
	}

	@FunctionalInterface
	public interface Reloading {
		void onModConfigReloading(ModConfig config);
	}
}
