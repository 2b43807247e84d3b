/*
 * Registers every entry of MTPConfigs.CONFIGS, keyed by config type, with the Forge config API
 * port under the id "moderntrainparts", once MTPConfigs.registerCommon has run. It then routes
 * that id's loading and reloading events to MTPConfigs.onLoad and onReload.
 */
package com.telsatix.moderntrainparts.config.fabric;

import com.telsatix.moderntrainparts.config.MTPConfigs;
import com.simibubi.create.foundation.config.ConfigBase;

import fuzs.forgeconfigapiport.api.config.v2.ForgeConfigRegistry;
import fuzs.forgeconfigapiport.api.config.v2.ModConfigEvents;

import java.util.Map;

import net.minecraftforge.fml.config.ModConfig;

public class MTPConfigsImpl {
	public static void register() {
		MTPConfigs.registerCommon();
		for (Map.Entry<ModConfig.Type, ConfigBase> pair : MTPConfigs.CONFIGS.entrySet()) {
			ForgeConfigRegistry.INSTANCE.register("moderntrainparts", pair.getKey(), pair.getValue().specification);
		}
		ModConfigEvents.loading("moderntrainparts").register(MTPConfigs::onLoad);
		ModConfigEvents.reloading("moderntrainparts").register(MTPConfigs::onReload);
	}
}
